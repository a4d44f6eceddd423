/*
 * Shows an emoji grid by binding an EmojiconAdapter to the Emoji_GridView. onCreate reads the
 * system-default flag from the arguments, onViewCreated builds the adapter with the recents store
 * and passes that flag on, and onDestroyView drops the adapter. Item clicks are routed to this
 * fragment itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.elrinix.app.podcast.R;

public class EmojiconGridFragment extends BaseEmojiconFragment {
    public EmojiconAdapter adapter;
    public boolean useSystemDefaults = false;

    public EmojiconGridFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing arguments bundle and a missing key both give false.
        if (this.getArguments() != null) {
            this.useSystemDefaults = this.getArguments().getBoolean("useSystemDefaults");
        } else {
            this.useSystemDefaults = false;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter holds the view's context, so it is released with the view and rebuilt on the
        // next onViewCreated.
        this.adapter = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        EmojiconRecents recents = EmojiconRecents.getInstance(view.getContext());
        this.adapter = new EmojiconAdapter(view.getContext(), R.layout.emojicon_item, recents);
        // onCreate runs before onViewCreated, so the flag copied here has already been read from
        // the arguments.
        this.adapter.useSystemDefault = this.useSystemDefaults;
        ((GridView)view.findViewById(R.id.Emoji_GridView)).setAdapter(this.adapter);
        ((GridView)view.findViewById(R.id.Emoji_GridView)).setOnItemClickListener(this);
    }
}
