/*
 * Builds a single-choice list of seven fixed steps, from 5 to 60 seconds, checks the stored one
 * and shows it in the summary line. The type argument picks the preference key and its default.
 * The click handler gets the fragment and can reach spKey, skipValues and selectedIndex.
 * updateSummary uses listView and summary, so it may only run after onCreateView has set them.
 */
package com.elrinix.app.podcast.ui.settings.skipby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elrinix.app.podcast.R
import unnamed.ItemClickHandler
import unnamed.TokenStorage

/**
 * The steps one skip button may take (argument type: 0 forward, "skb_value"; 1 back,
 * "skb_backward_value"); a tap stores the step and tells the player (ItemClickHandler 3).
 */
class SkipValueListFragment : Fragment() {
    lateinit var spKey: String
    lateinit var skipValues: IntArray

    @JvmField
    var selectedIndex = -1

    private lateinit var listView: ListView
    private lateinit var summary: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_skip_value_list, container, false)
        // Only type 0 means forward; 1, any other value or missing arguments all mean back.
        val forward = (arguments?.getInt("type") ?: 1) == 0
        spKey = if (forward) "skb_value" else "skb_backward_value"
        skipValues = intArrayOf(5000, 10000, 15000, 20000, 30000, 45000, 60000)
        val current = TokenStorage.getInt2(requireContext(), if (forward) 30000 else 15000, spKey)
        // A stored value that is not one of the seven steps gives -1, so no row is checked and the
        // summary is left as the layout has it.
        selectedIndex = skipValues.indexOf(current)

        summary = view.findViewById<TextView>(R.id.tv_skip_summary)!!
        listView = view.findViewById<ListView>(R.id.lv_skip_values)!!
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Rows follow the order of skipValues, so a row's position is its index into skipValues.
        listView.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_single_choice,
            skipValues.map { getString(R.string.seconds_fmt, it / 1000) }
        )
        if (selectedIndex >= 0) listView.setItemChecked(selectedIndex, true)
        listView.onItemClickListener = ItemClickHandler(this, 3)
        updateSummary()
        return view
    }

    /** The line above the list: the step now stored. */
    fun updateSummary() {
        // Does nothing while selectedIndex is -1; otherwise it checks the row again, e.g. index 4
        // shows 30 seconds.
        if (selectedIndex >= 0) {
            listView.setItemChecked(selectedIndex, true)
            summary.text = getString(R.string.seconds_fmt, skipValues[selectedIndex] / 1000)
        }
    }
}
