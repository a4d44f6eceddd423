/*
 * Handles the results of two podcast-country API calls for PodcastCountryActivity, chosen by type:
 * type 0 expects a CommonBean, and any other type expects the country list. On success, type 0
 * clears the cached homepage update time and restarts the home screen, while the list case stores
 * the result on the activity and builds an adapter for its recycler view. Both failure paths hide
 * the progress bar and show a failed toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PodcastCountry;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;

import java.util.List;

public final class PodcastCountryCallback extends ApiCallback {
    public final int type;
    public final PodcastCountryActivity activity;

    public PodcastCountryCallback(PodcastCountryActivity podcastCountryActivity, Context context, int i) {
        super(context);
        this.type = i;
        this.activity = podcastCountryActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0: {
                CommonBean bean = (CommonBean) obj;
                PodcastCountryActivity activity = this.activity;
                activity.binding.progressBar.setVisibility(View.INVISIBLE);
                AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.success));
                // The homepage_data_update_time entry is removed before the home screen is
                // relaunched.
                Analytics.getInstance().remove("homepage_data_update_time");
                Intent intent = new Intent(activity, NewHomeActivity.class);
                // NEW_TASK together with CLEAR_TASK finishes every activity in the current task,
                // this one included, so the home screen starts alone; the extra marks that the
                // country changed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("podcast_country_changed", "podcast_country_changed");
                activity.startActivity(intent);
                return;
            }
            default: {
                // Every type other than 0 lands here, so the response must be a
                // PodcastCountriesResult or this cast throws.
                PodcastCountriesResult result = (PodcastCountriesResult) obj;
                PodcastCountryActivity activity = this.activity;
                activity.binding.progressBar.setVisibility(View.GONE);
                LogUtil.debug("on success:%s", result.toString());
                activity.countriesResult = result;
                activity.currentCountry = result.getCurrent();
                if (activity.countriesResult != null) {
                    PodcastCountryAdapter adapter = new PodcastCountryAdapter(activity);
                    activity.countryAdapter = adapter;
                    List<PodcastCountry> countries = activity.countriesResult.getCountries();
                    // An empty list leaves the new adapter without data and only logs an error;
                    // the adapter is still attached below.
                    if (!countries.isEmpty()) {
                        adapter.countries = countries;
                        adapter.notifyDataSetChanged();
                    } else {
                        LogUtil.error("data is null or empty");
                    }
                    // The adapter is attached whether or not countries were found, replacing any
                    // adapter set earlier.
                    activity.binding.recyclerView.setAdapter(activity.countryAdapter);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(String str) {
        switch (this.type) {
            case 0:
                // Type 0 failures hide the bar with INVISIBLE, which keeps its layout space, while
                // the list case uses GONE, which removes it.
                AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, this.activity.getString(R.string.failed));
                this.activity.binding.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                this.activity.binding.progressBar.setVisibility(View.GONE);
                LogUtil.error("on error:%s", str);
                AppUtils2.showToast(this.activity, Toast.LENGTH_SHORT, this.activity.getString(R.string.failed));
                return;
        }
    }
}
