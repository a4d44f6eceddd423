package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.fragment.app.Fragment
import io.github.rockerhieu.emojicon.EmojiconGridView
import io.github.rockerhieu.emojicon.EmojiconsFragment
import io.github.rockerhieu.emojicon.emoji.Emojicon
import io.github.rockerhieu.emojicon.emoji.People

/**
 * The live room's emoji panel: a grid of emojis; a tap types the emoji into the screen's focused
 * text field.
 */
class EmojiconPanel : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = EmojiconGridView(requireContext())
        // The library's setEmojiData gives the grid a new list its adapter never sees: fill the adapter.
        (grid.adapter as ArrayAdapter<Emojicon>).addAll(*People.DATA)
        grid.setOnEmojiconClickedListener { emojicon ->
            val field = activity?.window?.currentFocus as? EditText
            if (field != null) EmojiconsFragment.input(field, emojicon)
        }
        return grid
    }

    companion object {
        @JvmStatic
        fun newInstance(): EmojiconPanel = EmojiconPanel()

        @JvmStatic
        fun backspace(editText: EditText) = EmojiconsFragment.backspace(editText)
    }
}
