/*
 * Shows a grid of station categories sized to the screen and filled either from the network or
 * from a cached JSON copy. onCreate reads the column count and paddings from resources, and
 * onCreateView inflates the layout and binds the recycler view. onViewCreated then uses those
 * values to compute the item size, attaches the adapter over the stations list and loads data. A
 * cache timeout entry picks the source: if it is absent and a connection exists, a fresh API
 * request is made; otherwise the cached list is parsed.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AllStationsFragment extends BaseFragment
{
    public int columnCount;
    public float itemPadding;
    public float recyclerPadding;
    public CategoryAdapter adapter;
    public FragmentBookmarkBinding binding;
    /**
     * Created once per fragment and handed to the adapter; loads clear and refill it in place
     * rather than assigning a new list.
     */
    public final ArrayList stations;
    /**
     * Computed in onViewCreated; stays zero until then.
     */
    public float itemWidth;
    public float itemHeight;
    
    public AllStationsFragment() {
        this.stations = new ArrayList();
        this.itemWidth = 0.0f;
        this.itemHeight = 0.0f;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.getArguments();
        // These resource values must be read here, before onViewCreated, because the item size
        // calculation there uses all three.
        this.columnCount = this.getResources().getInteger(R.integer.network_grid_view_columns);
        this.itemPadding = this.getResources().getDimensionPixelSize(R.dimen.network_grid_view_item_padding);
        this.recyclerPadding = this.getResources().getDimensionPixelSize(R.dimen.network_grid_view_rv_padding);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Logger3.debug("=========networks fragment============");
        final View inflate = layoutInflater.inflate(R.layout.fragment_stations, viewGroup, false);
        final RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rv_stations);
        if (recyclerView != null) {
            final ConstraintLayout layout = (ConstraintLayout)inflate;
            this.binding = new FragmentBookmarkBinding(layout, recyclerView, 8);
            return layout;
        }
        // Reached only when the inflated layout lacks rv_stations; the message names the missing
        // resource.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rv_stations)));
        return null;
    }
    
    @Override
    public final void onDestroyView() {
        Logger3.debug("hot topics on destroy");
        // Detaching the animator and adapter before super lets the recycler view drop its
        // reference to the adapter, which was built with this fragment and its list.
        this.binding.recyclerView.setItemAnimator(null);
        this.binding.recyclerView.setAdapter(null);
        super.onDestroyView();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final int screenWidth = AppUtils2.getScreenWidth(this.getActivity());
        // Each column's item padding counts on both sides, plus the recycler padding on both
        // sides. With 1080 px width, 3 columns, 8 px item padding and 12 px recycler padding, the
        // total is 48 + 24 = 72. The item width is then (1080 - 72) / 3 = 336 and the height is
        // (int)(336 * 13 / 19) = 229.
        final float totalPadding = this.itemPadding * this.columnCount * 2.0f + this.recyclerPadding * 2.0f;
        this.itemWidth = (screenWidth - (int)totalPadding) * 1.0f / this.columnCount;
        this.itemHeight = (int)(this.itemWidth * 13.0f / 19.0f);
        final Logger2 printer = Logger3.printer;
        printer.tag(logTag);
        printer.debug("stations fragment on create width = %f, height = %f, rv margin = %f, item padding = %f, total padding = %f, span count = %d", new Object[] { this.itemWidth, this.itemHeight, this.recyclerPadding, this.itemPadding, totalPadding, this.columnCount });
        this.adapter = new CategoryAdapter(this, this.getContext(), this.stations);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.setHasFixedSize(true);
        // A non-null timeout entry means the cached copy is used. A null entry with a connection
        // triggers a network load, and a null entry while offline also falls back to the cache.
        final String d = Analytics.getInstance().get("all_stations_cache_timeout");
        if (d == null && AppUtils2.hasNetworkConnection(this.getContext())) {
            final Context context = this.getContext();
            final DispatchingApiCallback callback = new DispatchingApiCallback(this, context, 17);
            // Results are observed on the Android main thread and passed to the callback wrapped
            // around this fragment and its context.
            final Observable observable = ApiClient.getService().getAllCategories("allstations")
                    .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                    .doOnNext(new MultiCallbackHandler(19))
                    .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(new ErrorConsumer(new TypedDelegate(callback, 16), context));
        }
        else {
            final String cached = Analytics.getInstance().get("all_stations_cache_key");
            List categories;
            if (cached != null) {
                try {
                    // Gson needs the parameterized List<EntireCategory> type to build category
                    // objects rather than generic maps.
                    final Type type = TypeToken.getParameterized(List.class, EntireCategory.class).getType();
                    categories = (List)AppUtils5.fromJson(cached, type);
                }
                catch (Exception ex) {
                    // Removing the timeout entry after a parse failure makes the next view
                    // creation fetch from the network when a connection exists.
                    Analytics.getInstance().remove("all_stations_cache_timeout");
                    Logger3.error("all categories parsing error!");
                    categories = null;
                }
            }
            else {
                categories = null;
            }
            // A missing or unparsable cache leaves the current list and adapter untouched.
            if (categories != null) {
                this.stations.clear();
                this.stations.addAll(categories);
                this.adapter.notifyDataSetChanged();
            }
        }
        Logger3.debug("load data = %s", d);
        final FirebaseAnalytics analytics = GeneralUtils.analytics;
        // The shared analytics instance may be unset, so the screen event is logged only when it
        // exists.
        if (analytics != null) {
            analytics.logEvent("screen_station", null);
        }
    }
}
