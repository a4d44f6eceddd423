/*
 * Shows a post editor whose publish button trims the title and content, stops with a toast if
 * either is empty, and otherwise passes both to the view model. Picking an image through the
 * system content picker uploads it at once. Four view-model streams (create result, loading, post
 * data and image URL) are each sent to a CreatePostObserver with its own selector from 0 to 3.
 */
package com.elrinix.app.podcast.ui.liveroom.fansclub;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;

import unnamed.AppUtils2;
import unnamed.AudioEditBinding;
import unnamed.BaseActivity;
import unnamed.CreatePostObserver;
import unnamed.FanClubViewModel2;
import unnamed.MultiTextWatcher;
import unnamed.SwitchFunction;

/**
 * Writes a new fan club post (title, content, optional image) or edits the post passed in
 * "live_post". The view model uploads the image and sends the post; CreatePostObserver shows the
 * results.
 */
public final class CreatePostActivity extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    public AudioEditBinding binding;
    public FanClubPost post;
    public FanClubViewModel2 viewModel;

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<String> imagePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no post.
        post = getIntent().getParcelableExtra("live_post");
        View root = getLayoutInflater().inflate(R.layout.activity_create_post, null, false);
        binding = new AudioEditBinding(root);
        setContentLayout(root);
        // The store is the activity's own, so the same view model is returned after a
        // configuration change; the factory comes from SwitchFunction with selector 21.
        viewModel = new ViewModelProvider(getViewModelStore(),
                (ViewModelProvider.Factory) new SwitchFunction(this, 21).invoke())
                .get(FanClubViewModel2.class);

        binding.titleEdit.addTextChangedListener(new MultiTextWatcher(this, 3));
        binding.imageView.setOnClickListener(v -> imagePicker.launch("image/*"));
        binding.btnPublish.setOnClickListener(v -> publish());

        viewModel.createResult.observe(this, r -> new CreatePostObserver(this, 0).invoke(r));
        viewModel.loading.observe(this, r -> new CreatePostObserver(this, 1).invoke(r));
        viewModel.postData.observe(this, r -> new CreatePostObserver(this, 2).invoke(r));
        viewModel.imageUrl.observe(this, r -> new CreatePostObserver(this, 3).invoke(r));
    }

    private void onImagePicked(Uri uri) {
        // uri is null when the user leaves the picker without choosing; nothing is uploaded then.
        if (uri != null) {
            viewModel.uploadImage(getApplicationContext(), uri);
        }
    }

    private void publish() {
        String title = binding.titleEdit.getText().toString().trim();
        String content = binding.contentEdit.getText().toString().trim();
        // Both texts were trimmed, so a title of only spaces becomes "" and shows live_post_empty
        // instead of being sent.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.live_post_empty));
            return;
        }
        viewModel.submit(title, content);
    }
}
