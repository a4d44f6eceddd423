/*
 * Shows Emojicon items in an ArrayAdapter, inflating the emojicon_item layout only when no view is
 * offered for reuse. A holder stored in the view's tag keeps the emoji text view, so a recycled
 * row skips findViewById and only gets new text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrinix.app.podcast.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.List;

public final class EmojiconAdapter extends ArrayAdapter {
	public boolean useSystemDefault;

	public EmojiconAdapter(Context context, int textViewResourceId, Object[] objects) {
		super(context, textViewResourceId, objects);
	}

	public EmojiconAdapter(Context context, int resource, List objects) {
		super(context, resource, objects);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		EmojiTextHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
			holder = new EmojiTextHolder();
			holder.emojiText = (EmojiconTextView) convertView.findViewById(R.id.emojicon_icon);
			// useSystemDefault is applied only here, when a row is created, so a change after rows
			// exist affects only rows inflated later.
			holder.emojiText.setUseSystemDefault(useSystemDefault);
			convertView.setTag(holder);
		}
		Emojicon emojicon = (Emojicon) getItem(position);
		// The holder is read back from the tag on both paths, so new and recycled views are filled
		// the same way.
		holder = (EmojiTextHolder) convertView.getTag();
		holder.emojiText.setText(emojicon.c);
		return convertView;
	}
}
