/*
 * Handles title bar button clicks for PodcastCountryActivity. The left button closes the screen
 * with the app's exit transition. The right button submits the selected country to the server and
 * shows progress while the request runs.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.view.View;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PodcastCountryClickListener implements TitleBar.TitleClickListener {
    public final /* synthetic */ PodcastCountryActivity activity;

    public PodcastCountryClickListener(PodcastCountryActivity podcastCountryActivity) {
        this.activity = podcastCountryActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.finish();
        // The transition is overridden after finish() so that it applies to this exit.
        AppUtils2.overrideExitTransition(this.activity);
    }

    @Override
    public final void onRightBtnClick(View view) {
        final PodcastCountryActivity activity = this.activity;
        // A request is sent only if a country is checked and it differs from the current one,
        // ignoring case. For example, "us" against a current "US" does nothing.
        if (activity.checkedCode != null && !activity.checkedCode.equalsIgnoreCase(activity.currentCountry)) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            final String selectedCountry = activity.checkedCode;
            final PodcastCountryActivity activity2 = activity;
            final PodcastCountryCallback podcastCountryCallback = new PodcastCountryCallback(activity, activity2, 0);
            // The request runs on the provider's subscribe scheduler. Errors first pass through
            // MultiPurposeHandler(23), and results are delivered on the main thread. BeanCallback
            // kind 0 handles success and kind 1 handles errors, both reporting to the same
            // PodcastCountryCallback. The subscription goes to the activity's addDisposable.
            activity2.addDisposable(ApiClient.getService().changeCountry(selectedCountry).subscribeOn(SchedulerProvider.getInstance().subscribeScheduler).doOnError(new MultiPurposeHandler(23)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BeanCallback(podcastCountryCallback, 0), new BeanCallback(podcastCountryCallback, 1)));
        }
    }
}
