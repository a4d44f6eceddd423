package com.elrinix.app.podcast.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.BeanCallback;
import unnamed.PodcastCountryAdapter;
import unnamed.PodcastCountryBinding;
import unnamed.PodcastCountryCallback;
import unnamed.PodcastCountryClickListener;
import unnamed.SchedulerProvider;

/**
 * The country whose podcasts the home screen shows (S10 row): the list and the current one come
 * from users/getCountries (PodcastCountryCallback 1); a tap marks a row (ActionClickListener 18);
 * the title bar's right button sends the pick to users/changeCountry and goes home
 * (PodcastCountryClickListener, PodcastCountryCallback 0).
 */
public class PodcastCountryActivity extends BaseActivity {
    public PodcastCountryBinding binding;
    public PodcastCountriesResult countriesResult;
    /** The country the server has now. */
    public String currentCountry;
    /** The country the user marked. */
    public String checkedCode;
    public PodcastCountryAdapter countryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PodcastCountryBinding.inflate(getLayoutInflater());
        addContentView(binding.getRoot());
        titleBar.init(R.drawable.back_btn_bg, R.mipmap.iv_sleep_checked, R.string.podcast_country);
        titleBar.setListener(new PodcastCountryClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.progressBar.setVisibility(View.VISIBLE);
        PodcastCountryCallback callback = new PodcastCountryCallback(this, this, 1);
        addDisposable(ApiClient.getService().requestAllPodcastCountries()
                .subscribeOn(SchedulerProvider.getInstance().subscribeScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanCallback(callback, 0), new BeanCallback(callback, 1)));
    }
}
