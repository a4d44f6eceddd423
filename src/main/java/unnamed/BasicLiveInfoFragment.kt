/*
 * Collects a live room's title, category and description and sends them to the hosting activity as
 * a JSON string. The LiveRoomViewModel comes from the parent fragment, so this fragment must run
 * as a child fragment. The view model's selectedCategoryIndex drives the category label and,
 * together with the title, decides whether submit is enabled. Text and focus listeners keep the
 * submit state, the description character count and the edit backgrounds in step. Tapping the
 * category row hands off to liveInfoHelper, which stays null unless something sets it.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.elrinix.app.podcast.R

class BasicLiveInfoFragment : Fragment() {
    lateinit var binding: FragmentBasicLiveInfoBinding
    lateinit var viewModel: LiveRoomViewModel

    /**
     * Mirrors viewModel.selectedCategoryIndex; 0 means no category has been chosen.
     */
    var categoryIndex = 0
    var liveInfoHelper: LiveInfoHelper? = null

    /**
     * Index 0 or an empty category list shows the placeholder in the muted color; any positive
     * index must be below the list size or the lookup throws.
     */
    fun updateCategoryLabel(index: Int) {
        binding.tvCategory.apply {
            if (viewModel.categoryList.size > 0 && index > 0) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            } else {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.list_item_little))
            }
            text =
                if (viewModel.categoryList.size > 0 && index > 0) viewModel.categoryList[index] else getString(R.string.select_a_category)
        }
    }

    /**
     * Needs a chosen category and a non-empty title; the description may stay empty.
     */
    fun updateSubmitButton(title: String?) {
        binding.btnSubmit.isEnabled = categoryIndex > 0 && !TextUtils.isEmpty(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No argument is read here
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_basic_live_info, container, false,
            DataBindingUtil.getDefaultComponent()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no parent fragment.
        viewModel = ViewModelProvider(parentFragment!!).get(LiveRoomViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // LiveData delivers only once the view lifecycle is started, so the current value is also
        // read directly at the end of this method.
        viewModel.selectedCategoryIndex.observe(viewLifecycleOwner) { index ->
            categoryIndex = index
            updateCategoryLabel(index)
            updateSubmitButton(binding.etTitle.text.toString())
        }
        val titleEditText = binding.etTitle
        val descriptionEditText = binding.etDescription
        binding.layoutCategory.setOnClickListener {
            // Does nothing while liveInfoHelper is unset.
            liveInfoHelper?.editLiveInfo()
        }
        binding.btnSubmit.setOnClickListener {
            val title = titleEditText.getText().toString()
            val description = descriptionEditText.getText().toString()
            val jsonObject = JsonObject()
            jsonObject.addProperty("title", title)
            // The selected index itself is sent as category_id, e.g.
            // {"title":"Morning","category_id":2,"description":""}.
            jsonObject.addProperty("category_id", categoryIndex)
            jsonObject.addProperty("description", description)
            // Sent with request code 100; if the activity does not implement FragmentViewCallback,
            // the submit is dropped silently.
            if (activity is FragmentViewCallback) {
                (activity as FragmentViewCallback).onFragmentViewCallback(
                    jsonObject.toString(), 100
                )
            }
        }
        descriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Shows the description length on the clear button, e.g. "12".
                binding.btnClear.setText(s.length.toString())
                updateSubmitButton(titleEditText.text.toString())
            }
        })
        binding.btnClear.setOnClickListener(View.OnClickListener {
            // Clearing the text also fires afterTextChanged, which resets the shown count to 0.
            binding.etDescription.text = null
        })
        descriptionEditText.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // The clear button and the edit background appear only while the description
                    // has focus.
                    binding.btnClear.visibility = View.VISIBLE
                    descriptionEditText.setBackgroundResource(R.drawable.live_room_edit_bg)
                } else {
                    binding.btnClear.visibility = View.GONE
                    descriptionEditText.background = null
                }
            }
        titleEditText.setOnFocusChangeListener(OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                titleEditText.setBackgroundResource(R.drawable.live_room_edit_bg)
            } else {
                titleEditText.background = null
            }
        })
        titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSubmitButton(s.toString())
            }
        })
        val localCateValue = viewModel.selectedCategoryIndex.value
        // The view model must already hold a category index here, or this throws.
        this.categoryIndex = localCateValue!!
        updateCategoryLabel(this.categoryIndex)
    }

}
