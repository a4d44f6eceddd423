/*
 * Binds the home screen's shortcut row (view type 1) of a RecommendedContentAdapterV2. Each bind
 * gives the six shortcut TextViews a fixed width, a top icon and a click listener. It then
 * arranges them inside llMenusWrapper in the order of the HomepageObj's menu names. The first bind
 * that sees a menu list turns the names into view ids through menuIdByName and stores them in
 * orderedMenuIds. Later binds compare against that stored order. They rebuild the wrapper from it
 * unless the homepage list still matches it and the holder already shows it.
 */
package unnamed;

import kotlin.Pair;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;

import java.util.ArrayList;

public final class MainShortcutsProvider extends BaseItemProvider {
    public final RecommendedContentAdapterV2 adapter;
    public final int iconSize;
    /**
     * View ids in display order. It is filled only while empty and is never cleared, so the first
     * non-empty menu list fixes the order for every later bind.
     */
    public final ArrayList orderedMenuIds = new ArrayList();
    /**
     * Maps homepage menu names to shortcut view ids; names missing from it are skipped when
     * building or comparing the order.
     */
    public final ArrayMap menuIdByName;
    public final float itemWidth;

    @Override
    public final int layout() {
        return R.layout.main_shortcuts_layout;
    }

    @Override
    public final int viewType() {
        return 1;
    }


    public MainShortcutsProvider(RecommendedContentAdapterV2 recommendedContentAdapterV2) {
        adapter = recommendedContentAdapterV2;
        FragmentActivity activity = recommendedContentAdapterV2.activity;
        // Each shortcut is 4.1577/19 of the screen width, about 0.219 of it. On a 1080-pixel
        // screen that is 1080 × 4.1577 / 19 ≈ 236.3, stored as a float and truncated to 236 when
        // applied.
        itemWidth = ((float) AppUtils2.getScreenWidth(activity) * 4.1577f) / 19f;
        // Icons are drawn as 62 dp squares converted to pixels for this activity.
        iconSize = AppUtils2.dpToPx(activity, 62);
        menuIdByName = ArrayMapKt.arrayMapOf(
                new Pair("trending", R.id.tvTrending),
                new Pair("category", R.id.tvCategory),
                new Pair("live", R.id.tvLive),
                new Pair("network", R.id.tvStations),
                new Pair("audiobook", R.id.tvAudiobooks),
                new Pair("relaxation", R.id.tvRelaxation)
        );
    }

    /**
     * Sets the view's layout width and puts the drawable above the text. setBounds is required
     * because setCompoundDrawables draws with the bounds already on the drawable. A null view
     * still loads the drawable but applies nothing.
     */
    public final void setMenuIcon(TextView textView, int i) {
        if (textView != null) {
            android.view.ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int)itemWidth;
            }
        }
        Drawable drawable = ContextCompat.getDrawable(adapter.activity, i);
        if (drawable != null) {
            int num = iconSize;
            drawable.setBounds(0, 0, num, num);
        }
        if (textView != null) {
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * True only when the wrapper has exactly as many children as orderedMenuIds and each child's
     * id equals the stored id at the same position. A null holder or wrapper counts as out of
     * order.
     */
    private boolean isInMenuOrder(BaseViewHolder holder) {
        LinearLayout wrapper = holder != null ? (LinearLayout) holder.getView(R.id.llMenusWrapper) : null;
        if (wrapper == null || wrapper.getChildCount() != orderedMenuIds.size()) {
            return false;
        }
        for (int k = 0; k < orderedMenuIds.size(); k++) {
            if (wrapper.getChildAt(k).getId() != ((Number) orderedMenuIds.get(k)).intValue()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        HomepageObj homepageObj = adapter.homepageObj;
        TextView textView = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvTrending) : null;
        setMenuIcon(textView, R.mipmap.home_top100);
        TextView textView2 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvTrending) : null;
        if (textView2 != null) {
            // Each ShortcutClickListener gets a different number: 0 here, then 1 to 4 for
            // category, stations, audiobooks and relaxation. The live shortcut uses its own
            // listener class.
            textView2.setOnClickListener(new ShortcutClickListener(adapter, 0));
        }
        TextView textView3 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvCategory) : null;
        setMenuIcon(textView3, R.mipmap.home_categories);
        TextView textView4 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvCategory) : null;
        if (textView4 != null) {
            textView4.setOnClickListener(new ShortcutClickListener(adapter, 1));
        }
        TextView textView5 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvLive) : null;
        setMenuIcon(textView5, R.mipmap.ic_live_shortcut);
        TextView textView6 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvLive) : null;
        if (textView6 != null) {
            textView6.setOnClickListener(new LiveShortcutClickListener());
        }
        TextView textView7 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvStations) : null;
        setMenuIcon(textView7, R.mipmap.home_stations);
        TextView textView8 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvStations) : null;
        if (textView8 != null) {
            textView8.setOnClickListener(new ShortcutClickListener(adapter, 2));
        }
        TextView textView9 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvAudiobooks) : null;
        setMenuIcon(textView9, R.mipmap.home_audiobooks);
        TextView textView10 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvAudiobooks) : null;
        if (textView10 != null) {
            textView10.setOnClickListener(new ShortcutClickListener(adapter, 3));
        }
        TextView textView11 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvRelaxation) : null;
        setMenuIcon(textView11, R.mipmap.home_relaxation);
        TextView textView12 = baseViewHolder != null ? (TextView) baseViewHolder.getView(R.id.tvRelaxation) : null;
        if (textView12 != null) {
            textView12.setOnClickListener(new ShortcutClickListener(adapter, 4));
        }
        Logger4.debug("sortMenus called: homepage menuList = " + String.valueOf(homepageObj != null ? homepageObj.getMenus() : null));
        boolean orderSame = true;
        // First bind with stored order still empty: names become ids in homepage order. If
        // homepageObj or its menus are null, the list stays empty and the next bind tries again;
        // the rebuild below is skipped.
        if (orderedMenuIds.isEmpty()) {
            if (homepageObj != null) {
                Iterable menus = homepageObj.getMenus();
                if (menus != null) {
                    for (String name : (Iterable<String>) menus) {
                        Integer id = (Integer) menuIdByName.get(name);
                        if (id != null) {
                            orderedMenuIds.add(id);
                        }
                    }
                }
            }
        } else {
            // Compares position by position. An unknown name, a different id, or more names than
            // stored ids makes orderSame false. A shorter homepage list still counts as the same:
            // stored [trending, live] against ["trending"] gives true.
            if (homepageObj != null) {
                Iterable menus = homepageObj.getMenus();
                if (menus != null) {
                    int index = 0;
                    for (Object next : menus) {
                        // Stops at the first name past the stored list, since there is no stored
                        // id to compare it with.
                        if (index >= orderedMenuIds.size()) {
                            orderSame = false;
                            break;
                        }
                        Integer id = (Integer) menuIdByName.get((String) next);
                        int intValue = ((Number) orderedMenuIds.get(index)).intValue();
                        if (id == null || intValue != id.intValue()) {
                            orderSame = false;
                        }
                        index++;
                    }
                }
            }
            Logger4.debug("sort menus: orderSame = " + orderSame);
            // Same order and this holder already follows it, so the layout is left untouched.
            if (orderSame && isInMenuOrder(baseViewHolder)) {
                return;
            }
        }
        // Views are collected by id before removeAllViews detaches them, then re-added in stored
        // order. Ids with no view in the holder are dropped, and any shortcut not in
        // orderedMenuIds is left out of the wrapper. If the homepage lists only trending and live,
        // the wrapper ends with two children.
        if (!orderedMenuIds.isEmpty()) {
            LinearLayout linearLayout = baseViewHolder != null ? (LinearLayout) baseViewHolder.getView(R.id.llMenusWrapper) : null;
            ArrayList arrayList = new ArrayList();
            for (Object next3 : orderedMenuIds) {
                int intValue2 = ((Number) next3).intValue();
                View menuView = baseViewHolder != null ? baseViewHolder.getView(intValue2) : null;
                if (menuView != null) {
                    arrayList.add(menuView);
                }
            }
            if (linearLayout != null) {
                linearLayout.removeAllViews();
            }
            for (Object next4 : arrayList) {
                View view = (View) next4;
                if (linearLayout != null) {
                    linearLayout.addView(view);
                }
            }
        }
    }
}
