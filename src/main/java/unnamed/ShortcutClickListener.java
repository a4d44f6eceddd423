/*
 * Routes a tap on a for-you shortcut card. Kinds 0 to 3 pick a fragment class name that
 * FragmentContainerActivity is started with. Every other kind opens relaxation through
 * DialogHelper and starts no activity. The adapter's activity is the context for both paths.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.home.FragmentContainerActivity;
import com.elrinix.app.podcast.ui.home.TrendingFragment;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;

/**
 * The for-you page's shortcut cards by kind: 0 trending, 1 categories, 2 stations, 3 audiobooks
 * (each a screen in FragmentContainerActivity), 4 relaxation.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final RecommendedContentAdapterV2 adapter;
    public final int kind;

    public ShortcutClickListener(RecommendedContentAdapterV2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Holds a fully qualified class name, which the container reads from EXTRA_FRAGMENT.
        String fragment;
        switch (kind) {
            case 0:
                fragment = TrendingFragment.class.getName();
                break;
            case 1:
                fragment = HotTopicsFragment.class.getName();
                break;
            case 2:
                fragment = AllStationsFragment.class.getName();
                break;
            case 3:
                fragment = AudiobookFragment.class.getName();
                break;
            // Any kind outside 0 to 3, not only 4, lands here and returns before an intent is
            // built; kind 7, for example, opens relaxation too.
            default:
                DialogHelper.openRelaxation(adapter.activity);
                return;
        }
        Intent intent = new Intent(adapter.activity, FragmentContainerActivity.class);
        intent.putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragment);
        adapter.activity.startActivity(intent);
    }
}
