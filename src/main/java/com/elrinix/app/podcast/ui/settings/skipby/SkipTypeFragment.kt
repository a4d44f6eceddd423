/*
 * Inflates fragment_skip_type and fills its two value labels from stored milliseconds shown as
 * seconds. The defaults are 30000 for forward and 15000 for back, the same ones
 * SkipValueListFragment uses. The values are read only when the view is created.
 */
package com.elrinix.app.podcast.ui.settings.skipby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elrinix.app.podcast.R
import unnamed.SkipTypeClickListener
import unnamed.TokenStorage

/** The two skip steps with their current values; each row opens the list of steps for it. */
class SkipTypeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_skip_type, container, false)
        val context = requireContext()
        view.findViewById<TextView>(R.id.tv_skip_forward_value)!!.text =
            getString(R.string.seconds_fmt, TokenStorage.getInt2(context, 30000, "skb_value") / 1000)
        view.findViewById<TextView>(R.id.tv_skip_back_value)!!.text =
            getString(R.string.seconds_fmt, TokenStorage.getInt2(context, 15000, "skb_backward_value") / 1000)
        view.findViewById<View>(R.id.ll_skip_forward)!!.setOnClickListener(SkipTypeClickListener(this, 0))
        view.findViewById<View>(R.id.ll_skip_back)!!.setOnClickListener(SkipTypeClickListener(this, 1))
        return view
    }
}
