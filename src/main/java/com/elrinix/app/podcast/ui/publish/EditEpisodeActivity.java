/*
 * Edits an existing episode's title, description and logo, starting from the episode record read
 * from the local database by the id in the launching intent. Picking a logo opens a crop screen,
 * and its result stores the file name and size here and the local path on the cached episode.
 * Saving runs on an io scheduler. If a logo was picked, it first asks for upload form data and
 * uploads the file, then sends the episode update with the returned key or with no logo. Results
 * come back on the main thread, where a success posts a change event and closes the screen.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CreateEpisodeResult;
import com.elrinix.app.podcast.model.json.EditPdcBean;
import com.elrinix.app.podcast.widget.TitleBar;

import unnamed.ApiClient;

import unnamed.BaseActivity;

import unnamed.DatabaseManager;
import unnamed.EditEpisodeBinding;
import unnamed.EpisodeChangedEvent2;

import java.io.File;
import java.io.IOException;

import unnamed.Logger;

import org.greenrobot.eventbus.EventBus;

import unnamed.FileUploader;
import unnamed.PodcastFollowManager;
import unnamed.UploadHelper;
import unnamed.ImageLoader2;
import unnamed.AppUtils2;

import unnamed.SchedulerProvider;

public class EditEpisodeActivity extends BaseActivity {

    /**
     * The same value goes into the intent extra and the request code; onActivityResult checks it
     * as the literal 2.
     */
    private static final int REQUEST_CODE_UPDATE_LOGO = 2;
    public static final int INITIAL_STATE = 0;

    private EditEpisodeBinding binding;
    /**
     * Filled from intent extras in onCreate. podcastId is sent with the upload form-data request,
     * and podcastId with podcastIdTag is used for the podcast info refresh after a save.
     */
    String episodeId, podcastId, podcastIdTag;
    /**
     * Set only by a successful logo pick. saveEpisode uploads only when this is non-null and
     * logoSize is above zero.
     */
    String logoFileName;
    long logoSize;

    /**
     * Stays null if the database read fails. refreshViews and the logo pick result then do
     * nothing, while saveEpisode reads the logo, season, episode number and type from it.
     */
    Episode episode;

    /**
     * The three extras use the keys that onCreate reads back.
     */
    public static void launch(String episodeId, String podcastId, String podcastIdTag, Context context) {
        Intent it = new Intent(context, EditEpisodeActivity.class);
        it.putExtra("podcast_id", podcastId);
        it.putExtra("podcast_id_tag", podcastIdTag);
        it.putExtra("episode_id", episodeId);
        context.startActivity(it);
    }

    private void initTitleBar() {
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.episode);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightBtnClick(View v) {

            }
        });
    }

    private void bindListeners() {
        binding.addLogoButton.setOnClickListener(v->onLogoClick(v));
        binding.saveButton.setOnClickListener(v->onSaveClick(v));
    }

    private void onLogoClick(View v) {
        goEditEpisodeLogo();
    }

    private void goEditEpisodeLogo() {
        Intent it = new Intent(this, PickAndCropImageActivity.class);
        it.putExtra("requestCode", REQUEST_CODE_UPDATE_LOGO);
        // The episode id travels to the crop screen under the draftId key.
        it.putExtra("draftId", episodeId);
        startActivityForResult(it, REQUEST_CODE_UPDATE_LOGO);
    }

    /**
     * Runs on the io scheduler, because every network call here blocks through execute(). The
     * String parameter only fits the map step. The result is true only when the update response
     * arrives with no error.
     */
    private Boolean saveEpisode(String ignored) {
        String fileId = "";
        EditPdcBean editPdcBean = null;
        try {
            // The form-data request is made only when a logo was picked. An IOException there is
            // logged and the save continues without a logo.
            if (!(logoFileName == null || logoSize <= 0)) {
                editPdcBean = ApiClient.getService().reqUploadFileFormData(podcastId, logoFileName, logoSize).execute().body();
                Logger.e("form data = %s", editPdcBean);
                if (editPdcBean != null && editPdcBean.getForm_data() != null) {
                    fileId = editPdcBean.getForm_data().getKey();
                }
            }
        } catch (IOException e) {
            Logger.d("error: %s", e);
        }
        // The upload runs only if the form data gave a non-empty key. fileId is then replaced by
        // the parsed upload key, which is "" when the upload fails, and that sends the no-logo
        // branch below.
        if (logoFileName != null && logoSize > 0 && !TextUtils.isEmpty(fileId)) {
            // episode.getLogo() holds the local file path that the pick result stored.
            fileId = uploadLogo(this.episode.getLogo(), editPdcBean.getForm_data());
            Logger.e("upload episode logo: result = %s", fileId);
        }
        boolean result = false;
        try {
            CreateEpisodeResult epiRet;
            // For example, with no logo picked, fileId stays "" and the update sends null in the
            // logo position.
            if (TextUtils.isEmpty(fileId)) {
                epiRet = ApiClient.getService().updateOneEpisode(this.episodeId,
                        binding.titleEdit.getText().toString(),
                        binding.descriptionEdit.getText().toString(),
                        null, this.episode.getSeasonNum(), this.episode.getEpisodeNum(), this.episode.getEpisodeType())
                        .execute().body();
            } else {
                epiRet = ApiClient.getService().updateOneEpisode(this.episodeId,
                        binding.titleEdit.getText().toString(),
                        binding.descriptionEdit.getText().toString(),
                        fileId, this.episode.getSeasonNum(), this.episode.getEpisodeNum(), this.episode.getEpisodeType())
                        .execute().body();
            }
            Logger.e("update episode result = %s", epiRet);
            if (epiRet != null && epiRet.getError() == null) {
                result = true;
                PodcastFollowManager.requestPodcastInfo(this.podcastId, this.podcastIdTag);
            }
        } catch (IOException e) {
            // A failed update call becomes an unchecked exception, which the Rx chain delivers to
            // onSaveError.
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * The screen closes on both true and false. Only true posts the change event.
     */
    private void onSaveResult(Boolean ret) {
        Logger.e("update episode: success=%b", ret);
        if (ret) { //update succeeded.
            EventBus.getDefault().post(new EpisodeChangedEvent2());
        }
        hideLoading();
        finish();
    }

    /**
     * Unlike onSaveResult, this leaves the screen open, so the user's edits stay in place for
     * another try.
     */
    private void onSaveError(Throwable e) {
        Logger.d("update episode failed:%s", e);
        AppUtils2.toastResId(R.string.unknown_error, this);
        hideLoading();
    }

    private void onSaveClick(View v) {
        String title = binding.titleEdit.getText().toString();
        // An empty title cancels the save with the recorder's title message.
        if (TextUtils.isEmpty(title)) {
            AppUtils2.toastResId(R.string.post_title_check, this);
            return;
        }
        showLoading(R.string.loading);
        Logger.e("episode id = %s", this.episodeId);
        Logger.e("episode title = %s", title);
        Logger.e("episode desc = %s", binding.descriptionEdit.getText());
        Logger.e("episode logo size = %d", logoSize);
        Logger.e("episode logo name = %s", logoFileName);
        // just("") only starts the chain, so that saveEpisode runs on io and its result is handled
        // on the main thread.
        addDisposable(Observable.just("")
                .map(input-> saveEpisode(input))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success-> onSaveResult(success), error-> onSaveError(error)));
    }

    /**
     * Copies the cached episode into the form and puts the cursor at the end of each filled field.
     */
    private void refreshViews() {
        if (null == episode) {
            return;
        }
        if (!isEmptyText(this.episode.getTitle())) {
            binding.titleEdit.setText(this.episode.getTitle());
            binding.titleEdit.setSelection(binding.titleEdit.getText().length());
        } else {
            binding.titleEdit.setText("");
        }

        if (!isEmptyText(this.episode.getContent())) {
            binding.descriptionEdit.setText(this.episode.getContent());
            binding.descriptionEdit.setSelection(binding.descriptionEdit.getText().length());
        } else {
            binding.descriptionEdit.setText("");
        }

        String logoPath = this.episode.getLogo();
        Logger.e("logo path = %s", logoPath);
        if (!isEmptyText(logoPath)) {
            // The check ignores case. A picked logo is a local path such as /storage/x.jpg and is
            // shown through setImageURI, while http or https addresses go through ImageLoader2.
            if(!logoPath.toLowerCase().startsWith("https://") && !logoPath.toLowerCase().startsWith("http://")) {
                binding.logoImage.setImageURI(Uri.parse(logoPath));
            } else {
                ImageLoader2.loadImage(this, logoPath, binding.logoImage);
            }
            binding.logoPreviewContainer.setVisibility(View.VISIBLE);
            binding.logoLabel.setImageResource(R.mipmap.new_episode_add_logo_label_pressed);
        } else {
            binding.logoPreviewContainer.setVisibility(View.GONE);
            binding.logoLabel.setImageResource(R.mipmap.new_episode_add_logo_label);
        }
    }

    /**
     * Returns "" instead of null, so the caller's isEmpty check falls back to the update without a
     * logo.
     */
    private String uploadLogo(String logoPath, EditPdcFormData formData) {
        String key = FileUploader.upload(formData, logoPath);
        key = UploadHelper.parseUploadKey(key);
        if(key == null) key = "";
        Logger.e("update key=%s", key);
        return key;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is REQUEST_CODE_UPDATE_LOGO. Any other completed request shows the invalid-parameter
        // toast; a cancelled pick shows nothing.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            // A missing path, a file that no longer exists, or a missing episode leaves the
            // earlier logo state unchanged.
            if(path == null || !new File(path).exists() || this.episode == null) return;
            File file = new File(path);
            logoFileName = file.getName();
            this.episode.setLogo(path);
            logoSize = file.length();
            // refreshViews rewrites the title field from the episode, so the typed title is saved
            // onto the episode first to keep it from being replaced.
            if(!TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
                this.episode.setTitle(binding.titleEdit.getText().toString());
            }

            refreshViews();
            Logger.e("logoSize = %d", logoSize);
            Logger.e("logoPath = %s", this.episode.getLogo());
        } else if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, R.string.invalid_param, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.episodeId = getIntent().getStringExtra("episode_id");
        this.podcastId = getIntent().getStringExtra("podcast_id");
        this.podcastIdTag = getIntent().getStringExtra("podcast_id_tag");

        // A DbException is only logged. The screen still opens, with an empty form.
        try {
            this.episode = DatabaseManager.findEpisode(this.episodeId);
        } catch (DbException e) {
            e.printStackTrace();
            Logger.d("read episode failed!");
        }

        this.binding = EditEpisodeBinding.inflate(getLayoutInflater());

        addContentView(this.binding.getRoot());

        initTitleBar();
        bindListeners();
        // Runs after the binding is attached and the listeners are set, so the fields it fills
        // already exist.
        refreshViews();
    }

}
