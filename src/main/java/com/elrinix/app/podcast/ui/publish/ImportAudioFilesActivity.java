/*
 * Lets the user pick an audio file from the device's media store and saves it as an episode draft.
 * The draft is tied to the draft id, podcast id and tag passed in the launching intent. onCreate
 * reads those extras and wires the scan button to pickAudioFile, which opens the picker under
 * requestCode. onActivityResult then reads the chosen stream to count its bytes and calls
 * importAudioDraft. That method queries the URI's metadata columns and saves a draft through
 * EpisodeDraftDao.
 */
package com.elrinix.app.podcast.ui.publish;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import unnamed.BaseActivity;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AppUtils2;

import unnamed.Logger;

import unnamed.EpisodeDraftDao;

public class ImportAudioFilesActivity extends BaseActivity {

    private String draftId;
    private String podcastId;
    private String podcastIdTag;

    /**
     * Sent with the picker intent and checked in onActivityResult, so only results from this
     * request are handled.
     */
    private int requestCode = 100;
    TextView audioPathView;

    private void initTitleBar() {
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.recording);
        getTitleBar().setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                ImportAudioFilesActivity.this.onBackPressed();
            }

            @Override
            public void onRightBtnClick(View view) {
                // no op
            }
        });
    }

    void pickAudioFile(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), requestCode);
    }


    private boolean importAudioDraft(Uri uri) {
        // Each column is looked up by name with getColumnIndexOrThrow, which throws if the
        // provider does not supply it.
        String[] selectionParams = {"_display_name", "title", "_size", "duration"};
        Cursor cursor = getContentResolver()
                .query(uri, selectionParams, null, null, null);
        int nameIndex = cursor.getColumnIndexOrThrow("_display_name");
        // Only the first row is read, since a picked item URI refers to one file.
        cursor.moveToFirst();
        String displayName = cursor.getString(nameIndex);
        Logger.e("display name = " + displayName);

        int titleIndex = cursor.getColumnIndexOrThrow("title");
        String title = cursor.getString(titleIndex);

        Logger.e("title = %s", title);
        int sizeIndex = cursor.getColumnIndexOrThrow("_size");
        Long size = cursor.getLong(sizeIndex);
        Logger.e("size = %d", size);

        int durationIndex = cursor.getColumnIndexOrThrow("duration");
        Long duration = cursor.getLong(durationIndex);
        Logger.e("duration = %d", duration);
        cursor.close();
        // The cursor is already closed, so a rejected name shows a toast and saves nothing. For
        // example, "a.mp3" has 5 characters and passes.
        if (displayName.length() < 5) {
            AppUtils2.showToast("Title length should not be less than 5", this);
            return false;
        }

        EpisodeDraft draft = new EpisodeDraft(draftId, "");
        draft.setPodcastId(podcastId);
        draft.setPodcastIdTag(podcastIdTag);
        draft.setTitle(displayName);
        // The queried byte size fills both the media size and the file length.
        draft.setMediaSize(size);
        draft.setFileLength(size);
        draft.setMediaUrl("");
        // The content URI string is stored as the file name, and the media URL is left empty.
        draft.setFileName(uri.toString());
        // Media store durations are in milliseconds and are stored here as whole seconds, so
        // 185400 becomes "185".
        draft.setDuration(Long.toString(duration / 1000));
        draft.setContent("");
        // The publish time is the current Unix time in seconds.
        draft.setPublishTime(Long.toString(System.currentTimeMillis() / 1000));

        Logger.e("audiomaker episode = %s", draft);
        return new EpisodeDraftDao(0).saveDraft(draft);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for any other request code, does nothing here.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String audioId = data.getDataString();
            Uri audioUri = data.getData();
            Logger.e("audioId = %s", audioId);
            Logger.e("audioUri = %s", audioUri);
            // Try-with-resources closes the stream. The whole file is read in 1024-byte chunks
            // only to log its total length.
            try (InputStream in = getContentResolver().openInputStream(audioUri)) {
                byte[] buf = new byte[1024];
                int len;
                int lengthOfAudioFile = 0;
                // count the bytes of the picked file
                while ((len = in.read(buf)) > 0) {
                    lengthOfAudioFile += len;
                }
                Logger.e("total length = " + lengthOfAudioFile);
                // The draft is imported only if the stream opened and was read without an
                // exception. Otherwise the stack trace is printed and nothing is saved.
                importAudioDraft(audioUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extras must come from the launching intent because every saved draft copies them.
        draftId = getIntent().getStringExtra("draft_id");
        podcastId = getIntent().getStringExtra("podcast_id");
        podcastIdTag = getIntent().getStringExtra("idtag");

        setContentLayout(R.layout.activity_import_audio_files);
        audioPathView = (TextView) findViewById(R.id.tv_audio_path);
        initTitleBar();
        findViewById(R.id.btn_scan_audio).setOnClickListener(view -> {
            pickAudioFile(view);
        });
    }

}
