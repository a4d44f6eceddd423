/*
 * Creates or edits an episode draft for a podcast and saves it through an EpisodeDraftDao.
 * onCreate requires a "podcastId" extra and reads a mode. Mode 0 loads an existing draft by id.
 * Mode 1 builds a new draft from a recording file on disk and picks a draft id, based on the
 * current time, for which no recording file exists yet. Mode -1 ends the activity with a toast.
 * The views are then bound by hand, and populateViews copies the draft into them. publishDraft
 * reads the title, description and schedule back into the draft and saves it. onActivityResult
 * applies a picked logo (request 2) or advanced options (request 1). Publish times are stored as
 * decimal strings of seconds since the epoch.
 */
package com.elrinix.app.podcast.ui.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ActivityNewEpisodeBinding;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.BaseActivity;
import unnamed.EpisodeClickHandler;
import unnamed.EpisodeDraftDao;
import unnamed.ErrorReporter;
import unnamed.Logger4;
import unnamed.MultiTextWatcher;
import unnamed.StringFormatter2;

public class NewEpisodeActivity extends BaseActivity implements TitleBar.TitleClickListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Locale.US fixes the digits and symbols. Both formats use the device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public String podcastId;
    public String podcastIdTag;
    /**
     * -1 survives only when the intent has no extras at all; see onCreate for how the "mode" extra
     * is read.
     */
    public int mode = -1;
    public EpisodeDraft draft;
    public Bitmap logoBitmap;
    public String logoFileName;
    public long recordingLength = 0;
    /**
     * Starts at epoch 0. It is shared by updateDateTimeViews and publishDraft, and populateViews
     * overwrites it only when the draft's publish time is not in the past.
     */
    public Date publishDate = new Date(0);
    public ActivityNewEpisodeBinding binding;
    public String recordingPath;
    public final EpisodeDraftDao draftRepository = new EpisodeDraftDao(0);

    /**
     * Both views are formatted from the same publishDate instant, as "yyyy-MM-dd" and "HH:mm".
     */
    public final void updateDateTimeViews() {
        binding.pubDateView.setText(dateFormat.format(publishDate));
        binding.pubTimeView.setText(timeFormat.format(publishDate));
    }

    /**
     * The title, content and publish state are written into the draft before the length check. A
     * rejected title therefore leaves the in-memory draft changed but unsaved.
     */
    public final boolean publishDraft() {
        String episodeTitle = binding.titleEdit.getText().toString();
        draft.setTitle(episodeTitle);
        String episodeDesc = binding.descEdit.getText().toString();
        draft.setContent(episodeDesc);
        draft.setPublishState(-1);
        // length() counts UTF-16 code units: a 5-character title such as "Hello" passes, while
        // "Hi" shows the toast and returns false.
        if (episodeTitle.length() < 5) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.post_title_check));
            return false;
        }
        // A scheduled time that is not later than now falls back to the current time, so a past
        // schedule is never stored. Dividing by 1000 truncates milliseconds, so 1,234,567 ms is
        // stored as "1234".
        if (binding.scheduleToggle.isChecked()) {
            if (publishDate.getTime() <= System.currentTimeMillis()) {
                draft.setPublishTime("" + System.currentTimeMillis() / 1000);
            } else {
                draft.setPublishTime("" + publishDate.getTime() / 1000);
            }
        } else {
            draft.setPublishTime("" + System.currentTimeMillis() / 1000);
        }
        // The save result decides the return value. onRightBtnClick finishes only on true, so a
        // failed save keeps the screen open with a toast.
        boolean result = draftRepository.saveDraft(draft);
        Logger4.debug("on publish draft = %s", draft);
        if (!result) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.failed));
        }
        return result;
    }

    public final void populateViews() {

        // When the text is restored, the cursor is placed at its end. An empty value clears the
        // field.
        if (!isEmptyText(draft.getTitle())) {
            binding.titleEdit.setText(draft.getTitle());
            binding.titleEdit.setSelection(binding.titleEdit.getText().length());
        } else {
            binding.titleEdit.setText("");
        }
        if (!isEmptyText(draft.getContent())) {
            binding.descEdit.setText(draft.getContent());
            binding.descEdit.setSelection(binding.descEdit.getText().length());
        } else {
            binding.descEdit.setText("");
        }
        if (!isEmptyText(draft.getLogo())) {
            // The previous bitmap is recycled before a new one is decoded, so repeated logo
            // changes do not keep old bitmaps alive in this field.
            if (logoBitmap != null) {
                logoBitmap.recycle();
            }
            logoBitmap = BitmapFactory.decodeFile(draft.getLogo());
            binding.logoContainer.setVisibility(View.VISIBLE);
            binding.episodeLogoView.setImageBitmap(logoBitmap);
            // The pressed label image marks that a logo is set; without a logo, the logo container
            // is removed from layout with GONE.
            binding.logoLabelView.setImageResource(R.mipmap.new_episode_add_logo_label_pressed);
        } else {
            binding.logoContainer.setVisibility(View.GONE);
            binding.logoLabelView.setImageResource(R.mipmap.new_episode_add_logo_label);
        }

        // The stored value must be a decimal number of seconds; Long.parseLong throws
        // NumberFormatException otherwise. A past time only unchecks the toggle. Any other time is
        // multiplied by 1000 into publishDate, so "1000" becomes 1,000,000 ms, and the schedule
        // row is shown.
        if (Long.parseLong(draft.getPublishTime()) < System.currentTimeMillis() / 1000) {
            binding.scheduleToggle.setChecked(false);
        } else {
            publishDate.setTime(Long.parseLong(draft.getPublishTime()) * 1000);
            binding.scheduleToggle.setChecked(true);

            // These produce the same text updateDateTimeViews would, since publishDate now holds
            // the same instant.
            binding.pubDateView.setText(dateFormat.format(new Date(
                    Long.parseLong(draft.getPublishTime()) * 1000)));

            binding.pubTimeView.setText(timeFormat.format(new Date(
                    Long.parseLong(draft.getPublishTime()) * 1000)));
            binding.scheduleTimeLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data is handled; cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2) {
                String filePath = data.getStringExtra("path");
                // A null path or a file that no longer exists falls through without a message.
                if (filePath != null) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        logoFileName = file.getName();
                        draft.setLogo(filePath);
                        draft.setLogoSize(file.length());
                        // The typed title is copied into the draft first, because populateViews
                        // rewrites the title field from the draft and would otherwise discard it.
                        if (!TextUtils.isEmpty(binding.titleEdit.getText().toString()))
                            draft.setTitle(binding.titleEdit.getText().toString());
                        populateViews();
                        Logger4.debug("logoSize = %d", draft.getLogoSize());
                        Logger4.debug("logoPath = %s", draft.getLogo());
                        return;
                    }
                }
            } else if (requestCode == 1) {
                int seasonNum = data.getIntExtra("season_num", -1);
                int episodeNum = data.getIntExtra("episode_num", -1);
                String episodeType = data.getStringExtra("episode_type");
                Logger4.debug("result of advance options: seasonNum = %d, episodeNum = %d, episodeType = %s",
                        seasonNum, episodeNum, episodeType);
                // The -1 defaults and any value of 0 or less leave the draft's numbers unchanged;
                // an empty or missing type also keeps the existing one.
                if (episodeNum > 0) {
                    draft.setEpisodeNum(episodeNum);
                }
                if (seasonNum > 0) {
                    draft.setSeasonNum(seasonNum);
                }
                if (!TextUtils.isEmpty(episodeType)) {
                    draft.setEpisodeType(episodeType);
                }
                // These options are saved immediately, and the save result is not checked here.
                draftRepository.saveDraft(draft);
                return;
            } else {
                // Any other request code that returns RESULT_OK shows this toast.
                Toast.makeText(this, R.string.invalid_param, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The result is set to cancelled explicitly before the default back handling finishes the
        // activity.
        setResult(Activity.RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public void onLeftBtnClick(View v) {
        // Leaves without saving. No result is set here, so the caller sees the activity default,
        // RESULT_CANCELED, unless one was set earlier.
        finish();
        AppUtils2.overrideExitTransition(this);
    }

    @Override
    public void onRightBtnClick(View v) {
        // Result code 2 is returned only after a successful save; on failure the screen stays
        // open.
        if (publishDraft()) {
            Logger4.debug("Save draft success.");
            setResult(2 /*drafted*/, null);
            finish();
            AppUtils2.overrideExitTransition(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        this.podcastId = this.getIntent().getStringExtra("podcastId");
        this.podcastIdTag = this.getIntent().getStringExtra("podcastIdTag");

        // Without a podcast id, the activity finishes before any layout is set.
        if (podcastId == null) {
            finish();
            return;
        }

        // Bundle.getInt returns 0 for a missing key. So once extras exist, which a non-null
        // podcastId guarantees, a missing "mode" is read as 0, and mode stays -1 only if the extra
        // explicitly holds -1.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mode = getIntent().getExtras().getInt("mode");
        }
        if (mode != -1) {
            // The draft's podcast id and tag are overwritten with the launching values.
            if (mode == 0) {
                String draftId = this.getIntent().getStringExtra("episode_draft_id");
                this.draft = draftRepository.getDraftById(draftId);
                if (this.draft == null) {
                    finish();
                    return;
                }
                this.draft.setPodcastId(this.podcastId);
                this.draft.setPodcastIdTag(this.podcastIdTag);
                Logger4.debug("episode draft = %s", draft);
            } else if (mode == 1) {
                recordingPath = getIntent().getExtras().getString("recording_path");
                recordingLength = getIntent().getExtras().getLong("recording_length");
                File file = new File(recordingPath);
                // isFile() is false for directories and for paths that do not exist, so both are
                // rejected with a toast before any draft is built.
                if (!file.isFile() || !file.exists()) {
                    AppUtils2.showToast(this, Toast.LENGTH_SHORT, "File " + recordingPath + " does not exist.");
                    finish();
                    return;
                }
                long mediaSize = file.length();
                String draftId;
                File newFile;

                // pick a draft id whose recording file does not exist yet
                do {
                    // The id is the current time in milliseconds. The loop runs again whenever a
                    // recording file built from podcastDir, "/recording", the separator, this id
                    // and ".mp3" already exists, and each pass reads a newer clock value.
                    draftId = "" + System.currentTimeMillis();
                    String storageRoot = AppUtils3.getInternalStoragePath(this);
                    String podcastDir;
                    if (storageRoot == null) {
                        podcastDir = null;
                    } else {
                        // Gives <root>/Android/data/com.elrinix.app.podcast/mypodcast, created if
                        // absent.
                        podcastDir = storageRoot + File.separator
                                + "Android/data/com.elrinix.app.podcast/mypodcast";
                        File dir = new File(podcastDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        Logger4.warn("get podcast dir=".concat(podcastDir));
                    }
                    newFile = new File(StringFormatter2.join(new StringBuilder(podcastDir + "/recording"),
                            File.separator, draftId, ".mp3"));
                } while (newFile.exists());
                // Only draftId carries over from the loop. The media URL keeps the original
                // recordingPath, and the size comes from that file.
                draft = new EpisodeDraft(draftId, "");
                draft.setPodcastId(podcastId);
                draft.setMediaSize(mediaSize);
                draft.setMediaUrl(recordingPath);
                // The duration is stored as the decimal string of recordingLength.
                draft.setDuration(recordingLength + "");
                Logger4.debug("1 draft = %s", draft);
            }
            View view = getLayoutInflater().inflate(R.layout.activity_new_episode, null, false);
            // The same missingId chain as in the mp3 chooser applies: each found view advances the
            // id, and a null lookup drops to the fail call below with that id.
            int missingId = R.id.btnPublish;
            Button publishButton = (Button) ViewBindings.findChildViewById(view, R.id.btnPublish);
            if (publishButton != null) {
                missingId = R.id.etEpiDesc;
                EditText descEdit = (EditText) ViewBindings.findChildViewById(view, R.id.etEpiDesc);
                if (descEdit != null) {
                    missingId = R.id.etEpiTitle;
                    EditText titleEdit = (EditText) ViewBindings.findChildViewById(view, R.id.etEpiTitle);
                    if (titleEdit != null) {
                        missingId = R.id.ivEpiLogo;
                        ImageView episodeLogoView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEpiLogo);
                        if (episodeLogoView != null) {
                            missingId = R.id.iv_episode_logo_label;
                            ImageView logoLabelView = (ImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_episode_logo_label);
                            if (logoLabelView != null) {
                                missingId = R.id.llAdvanceOptions;
                                LinearLayout advanceOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.llAdvanceOptions);
                                if (advanceOptionsLayout != null) {
                                    missingId = R.id.ll_pubdate_container;
                                    LinearLayout pubDateContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.ll_pubdate_container);
                                    if (pubDateContainer != null) {
                                        missingId = R.id.ll_schedule_time;
                                        LinearLayout scheduleTimeLayout = (LinearLayout) ViewBindings
                                                .findChildViewById(view, R.id.ll_schedule_time);
                                        if (scheduleTimeLayout != null) {
                                            missingId = R.id.rl_episode_logo;
                                            RelativeLayout episodeLogoLayout = (RelativeLayout) ViewBindings
                                                    .findChildViewById(view, R.id.rl_episode_logo);
                                            if (episodeLogoLayout != null) {
                                                missingId = R.id.rl_logo_container;
                                                FrameLayout logoContainer = (FrameLayout) ViewBindings
                                                        .findChildViewById(view, R.id.rl_logo_container);
                                                if (logoContainer != null) {
                                                    missingId = R.id.tbSchedule;
                                                    ToggleButton scheduleToggle = (ToggleButton) ViewBindings
                                                            .findChildViewById(view, R.id.tbSchedule);
                                                    if (scheduleToggle != null) {
                                                        missingId = R.id.tvEditIconTips;
                                                        // This view is only checked for presence; it is not
                                                        // stored in the binding.
                                                        if (ViewBindings.findChildViewById(view,
                                                                R.id.tvEditIconTips) != null) {
                                                            missingId = R.id.tv_pub_date;
                                                            TextView pubDateView = (TextView) ViewBindings
                                                                    .findChildViewById(view, R.id.tv_pub_date);
                                                            if (pubDateView != null) {
                                                                missingId = R.id.tv_pub_time;
                                                                TextView pubTimeView = (TextView) ViewBindings
                                                                        .findChildViewById(view, R.id.tv_pub_time);
                                                                if (pubTimeView != null) {
                                                                    // The inflated root must be a ScrollView; otherwise
                                                                    // this cast throws ClassCastException.
                                                                    ScrollView rootView = (ScrollView) view;
                                                                    binding = new ActivityNewEpisodeBinding(rootView,
                                                                            publishButton, descEdit, titleEdit,
                                                                            episodeLogoView, logoLabelView,
                                                                            advanceOptionsLayout, pubDateContainer,
                                                                            scheduleTimeLayout, episodeLogoLayout,
                                                                            logoContainer, scheduleToggle,
                                                                            pubDateView, pubTimeView);
                                                                    addContentView(rootView);
                                                                    titleBar.setDisplay(7);
                                                                    titleBar.init(R.drawable.back_btn_bg, 0,
                                                                            R.string.episode);
                                                                    titleBar.setRightBtnText(
                                                                            getString(R.string.save_draft));
                                                                    // This activity is the title bar listener, so the
                                                                    // back and "save draft" buttons reach onLeftBtnClick
                                                                    // and onRightBtnClick.
                                                                    titleBar.setListener(this);

                                                                    binding.episodeLogoLayout
                                                                            .setOnClickListener(
                                                                                    new EpisodeClickHandler(this, 0));
                                                                    binding.descEdit
                                                                            .addTextChangedListener(
                                                                                    new MultiTextWatcher(this, 5));
                                                                    binding.publishButton
                                                                            .setOnClickListener(
                                                                                    new EpisodeClickHandler(this, 1));
                                                                    binding.pubDateContainer
                                                                            .setOnClickListener(
                                                                                    new EpisodeClickHandler(this, 2));
                                                                    binding.pubTimeView.setOnClickListener(
                                                                            new EpisodeClickHandler(this, 3));
                                                                    binding.pubDateView.setOnClickListener(
                                                                            new EpisodeClickHandler(this, 4));
                                                                    binding.advanceOptionsLayout
                                                                            .setOnClickListener(
                                                                                    new EpisodeClickHandler(this, 5));

                                                                    // Runs last because it reads binding fields and, in
                                                                    // mode 0, needs the loaded draft.
                                                                    populateViews();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ErrorReporter.fail("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        } else {
            // Reached only when mode is still -1.
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, "invalid mode");
            finish();
        }
    }
}
