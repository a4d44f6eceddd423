/*
 * Shows live shows as tabs, one pager page per category, with a TabLayout linked to the pager.
 * When the activity-scoped view model has no categories, onResume fetches them on an IO scheduler
 * and publishes them to shows, switching loading on and off around the request. The shows observer
 * builds the pager adapter and tab titles and keeps the pager invisible until loading turns false.
 * onDestroyView drops the binding and resets the per-category lists, states and more-flags, so a
 * recreated view starts loading each category again.
 */
package unnamed

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator

class LiveFragment : Fragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    @JvmField var binding: FragmentLiveBinding? = null
    /**
     * Scoped to the activity, so the category list and per-category state are shared with the page
     * fragments and survive view recreation.
     */
    private val viewModel: LiveShowsViewModel2 by viewModels(::requireActivity)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger3.d("LIVE-FRAG, on create view")
        binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        Logger3.d("LIVE-FRAG, on destroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Logger3.d("LIVE-FRAG, on destroy view")
        super.onDestroyView()
        binding = null
        // Each category's list is emptied, its state nulled and its more-flag set back to true.
        viewModel.shows.value?.forEach { category ->
            viewModel.showsByCategory[category.id]?.value?.clear()
            viewModel.stateByCategory[category.id]?.value = null
            viewModel.hasMoreByCategory[category.id]?.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        Logger3.d("on resume: data size = ${viewModel.shows.value?.size ?: 0}")
        // The fetch runs only when no categories are loaded, so coming back to the screen reuses
        // the existing list.
        if ((viewModel.shows.value?.size ?: 0) <= 0) {
            viewModel.loading.value = true
            viewModel.addDisposable(
                Observable.just(0)
                    .flatMap { viewModel.fetchCategories() }
                    .subscribeOn(SchedulerProvider.getInstance().io)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            viewModel.shows.value = it
                            viewModel.loading.value = false
                        },
                        { viewModel.loading.value = false }
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger3.d("LIVE-FRAG, on view created")
        viewModel.shows.observe(viewLifecycleOwner, Observer {
            if (it == null || it.isEmpty()) return@Observer
            binding!!.viewPager.adapter = LiveChannelPagerAdapter(
                childFragmentManager,
                lifecycle,
                it
            )
            binding!!.viewPager.offscreenPageLimit = 1
            // The pager's first child is cast to RecyclerView to switch off item animations; any
            // failure is printed and the pager still works.
            try {
                (binding!!.viewPager.children.elementAt(0) as RecyclerView).itemAnimator = null
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // Kept invisible until the loading observer sees false, so the pages do not show
            // before the categories finish loading.
            binding!!.viewPager.setVisibility(View.INVISIBLE)
            TabLayoutMediator(
                binding!!.tabLayout, binding!!.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, pos: Int ->
                    tab.text = it[pos].category
                }).attach()
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            binding!!.pbLoading.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding!!.viewPager.setVisibility(View.VISIBLE)
        })
    }


}
