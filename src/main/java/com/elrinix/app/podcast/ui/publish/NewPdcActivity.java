/*
 * Edits a podcast's title, description, category and logo, then hands them to a background save.
 * If onCreate does not start an empty podcast for mode 1, it loads one on an I/O thread behind a
 * loading dialog; otherwise it fills the form through showPodcastInfo. The logo arrives through
 * onActivityResult as a file path, and the category arrives as an EventBus event while the
 * activity is registered. onSave checks the form and queues a MultiModeAsyncTask on a
 * single-thread executor. onDestroy unregisters from EventBus, drops the load subscription and
 * shuts the executor down.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EditPdcFormData;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.widget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionClickListener;
import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.BgMusicService;
import unnamed.CancelHandler;
import unnamed.EntireCategoryHolder;
import unnamed.ImageLoader2;
import unnamed.LayoutBinding2;
import unnamed.Logger4;
import unnamed.MultiModeAsyncTask;
import unnamed.MultiPurposeHandler;
import unnamed.MultiTypeHolder;
import unnamed.PodcastLoader;
import unnamed.SchedulerProvider;
import unnamed.StringFormatter2;
import rx.Subscription;
import unnamed.ValueSingle;
import org.greenrobot.eventbus.EventBus;

public class NewPdcActivity extends BaseActivity implements TitleBar.TitleClickListener {

	/**
	 * Result sent when the user leaves by the title bar's back button.
	 */
	public static final int defaultCode = android.app.Activity.RESULT_CANCELED;
	/**
	 * Both request codes are 1, and onActivityResult accepts a picked logo only for request code
	 * 1.
	 */
	public static final int REQUEST_CODE = 1;
	public static final int REQUEST_CODE_PICK = 1;

	public LayoutBinding2 binding;

	/**
	 * These category lists are sent whole to SelectPdcCategoryActivity as Serializable extras once
	 * they are non-empty.
	 */
	public final ArrayList<EntireCategory> groupCategories = new ArrayList<>();
	public final ArrayList<ArrayList<EntireCategory>> childCategories = new ArrayList<>();
	/**
	 * Kept so that a pending podcast load can be dropped before a new one starts and again in
	 * onDestroy.
	 */
	public Subscription subscription = null;

	public Podcast podcast;
	public String logoName;
	public String logoPath;
	public String podcastId;
	public String podcastIdTag;
	/**
	 * Byte size of the picked logo file, reset to 0 when the logo is cleared; onSave refuses
	 * anything above 1048576 bytes.
	 */
	public long fileSize;
	public String extraInfo;
	public EditPdcFormData formData;
	public String logoKey;
	/**
	 * Holds the bitmap decoded from a local logo path, so it can be recycled before the next
	 * decode.
	 */
	public Bitmap logoBitmap;

	public final MultiTypeHolder categoryLoader = new MultiTypeHolder(this, 8);
	public final CancelHandler cancelListener = new CancelHandler(this, 1);
	/**
	 * Runs saves one at a time in submission order.
	 */
	public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
	public MultiModeAsyncTask saveTask;

	/**
	 * Null text fields become empty strings. A logo starting with "http" is loaded remotely, and
	 * one starting with "/" is decoded from disk. Any other non-null value, such as the "" set by
	 * onActivityResult, still shows the logo views but sets no new image.
	 */
	public final void showPodcastInfo() {
		if (podcast.getTitle() != null)
			((EditText) binding.tertiaryView).setText(podcast.getTitle());
		else
			((EditText) binding.tertiaryView).setText("");

		if (podcast.getDesc() != null)
			((EditText) binding.secondaryView).setText(podcast.getDesc());
		else
			((EditText) binding.secondaryView).setText("");

		if (podcast.getCategoryName() != null)
			((TextView) binding.labelView).setText(podcast.getCategoryName());
		else
			((TextView) binding.labelView).setText("");

		if (podcast.getLogo() != null) {
			((ImageView) binding.extraView).setVisibility(View.VISIBLE);
			binding.actionView.setVisibility(View.VISIBLE);

			if (podcast.getLogo().startsWith("http")) {
				ImageLoader2.loadImage(this, podcast.getLogo(), (ImageView) binding.extraView);
			}
			else if (podcast.getLogo().startsWith("/")) {
				// Recycling the previous bitmap frees its pixel memory before the replacement is
				// decoded.
				if (logoBitmap != null)
					logoBitmap.recycle();
				logoBitmap = BitmapFactory.decodeFile(podcast.getLogo());

				((ImageView) binding.extraView).setImageBitmap(logoBitmap);
			}

			((ImageView) binding.containerView).setImageResource(R.mipmap.new_episode_add_logo_label_pressed);
		}
		else {
			((ImageView) binding.containerView).setImageResource(R.mipmap.new_episode_add_logo_label);
			((ImageView) binding.extraView).setVisibility(View.GONE);
			binding.actionView.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick, or a result before any podcast exists, leaves the logo state
		// untouched.
		if (podcast != null && resultCode == RESULT_OK) {
			if (data != null) {
				// Any other request code clears the logo. fileSize drops to 0, so onSave's size
				// check no longer blocks.
				if (requestCode != 1) {
					fileSize = 0;
					podcast.setLogo("");
					logoName = "";
					logoPath = "";

					Toast.makeText(this, R.string.invalid_param, Toast.LENGTH_SHORT).show();
				} else {
					// The picker returns the file path under "path"; a null path or a missing file
					// changes nothing.
					String filePath = data.getStringExtra("path");
					if (filePath != null) {
						File file = new File(filePath);
						if (file.exists()) {
							fileSize = file.length();
							logoName = file.getName();
							logoPath = file.getAbsolutePath();
							// Storing the absolute path makes a later showPodcastInfo take the "/"
							// branch and decode the file.
							podcast.setLogo(logoPath);

							Bitmap logoBitmap = BitmapFactory.decodeFile(filePath);
							((ImageView) binding.extraView).setImageBitmap(logoBitmap);

							Logger4.info("logoSize = " + fileSize);
							Logger4.info("logoName = " + logoName);
						}
					}
				}
			}
		}
	}

	/**
	 * The first tap with no categories loaded shows a cancellable loading dialog and starts the
	 * load through categoryLoader. Once the lists are filled, a tap opens the picker with them.
	 */
	public void onCategory(View view) {
		if (groupCategories != null && groupCategories.size() > 0) {
			Intent intentCate = new Intent(this, SelectPdcCategoryActivity.class);
			intentCate.putExtra("group_categories", groupCategories);
			intentCate.putExtra("child_categories", childCategories);
			startActivity(intentCate);
		} else {
			showLoadingDialog(getString(R.string.loading), cancelListener);
			BgMusicService.loadEntireCategories(categoryLoader);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			podcastId = getIntent().getStringExtra("podcast_id");
			podcastIdTag = getIntent().getStringExtra("podcast_id_tag");
		}

		binding = LayoutBinding2.inflateNewPdc(getLayoutInflater());
		// The form views bound here must exist before showPodcastInfo or the event handler touch
		// them.
		addContentView(binding.getScrollView());

		titleBar.setDisplay(7);
		titleBar.init(R.drawable.back_btn_bg, R.drawable.edit_bg, 0);
		titleBar.setListener(this);
		titleBar.setTitle(R.string.title_activity_my_pdc);
		// The right button is hidden, which matches the empty onRightBtnClick.
		titleBar.hideRightBtn(true);

		((RelativeLayout) binding.footerView).setOnClickListener(new ActionClickListener(this, 11));

		// A new podcast (my podcast's "new podcast", mode 1) starts empty under id "0", which the
		// server's edit makes into a podcast; onSave and the category pick need it.
		if (podcast == null && getIntent().getIntExtra("mode", 0) == 1) {
			podcast = new Podcast();
			podcast.setId("0");
		}
		if (podcast == null) {
			showLoadingDialog(getString(R.string.loading), cancelListener);
			// Drops any load still in flight, so only one result can reach the form.
			if (subscription != null && !subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
			// loadPodcast runs on the I/O scheduler, PodcastLoader receives its result on the main
			// thread, and MultiPurposeHandler receives errors.
			subscription = new ValueSingle(0)
				.map(new PodcastLoader(this)::loadPodcast)
				.subscribeOn(SchedulerProvider.getInstance().ioScheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PodcastLoader(this), new MultiPurposeHandler(2));
		} else {
			showPodcastInfo();
		}

		// Registered here and unregistered first thing in onDestroy, so category events reach this
		// screen only while it exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		// shutdown lets an already queued or running save finish but refuses new ones.
		saveExecutor.shutdown();

		super.onDestroy();
	}

	/**
	 * Delivered on the main thread because it writes to a view. The stored category id is what
	 * onSave requires to be non-empty.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EntireCategoryHolder event) {
		Logger4.info("in newpdcacitivity:oneventmainthread..." + event.category.getId() + "|" + event.category.getName());
		((TextView) binding.labelView).setText(event.category.getName());
		podcast.setCategoryId(event.category.getId());
	}

	@Override
	public void onLeftBtnClick(View view) {
		setResult(defaultCode);
		finish();
		// Called after finish so the exit animation applies to this activity's closing.
		AppUtils2.overrideExitTransition(this);
	}

	@Override
	public void onRightBtnClick(View view) {

	}

	/**
	 * Returns without a message when there is no podcast, the title is empty or no category id is
	 * set. It shows a toast only for size: 1048576 bytes (1 MiB) passes, while 1048577 is refused.
	 */
	public void onSave(View view) {
		if (podcast == null)
			return;

		String title = ((EditText) binding.tertiaryView).getText().toString();
		if (TextUtils.isEmpty(title))
			return;

		if (TextUtils.isEmpty(podcast.getCategoryId()))
			return;

		if (fileSize > 1048576L) {
			AppUtils2.showToastIfNotNull(this, getString(R.string.failed_for_excess_1M));
			return;
		}

		podcast.setTitle(((EditText) binding.tertiaryView).getText().toString());
		podcast.setDesc(((EditText) binding.secondaryView).getText().toString());

		// Cancels an earlier save that is still queued or running, so the newest form contents are
		// what get sent.
		if (saveTask != null) {
			saveTask.cancel(true);
		}
		// Parameters are title, category id, logo name, size as a decimal string and description.
		// logoName is still null if no logo was ever picked.
		saveTask = new MultiModeAsyncTask(this, 0);
		// The task reads its parameters as a String[] (a raw AsyncTask would pass an Object[]).
		saveTask.executeOnExecutor(
			saveExecutor, new String[] {
			podcast.getTitle(),
			podcast.getCategoryId(),
			logoName,
			String.valueOf(fileSize),
			podcast.getDesc() }
		);
	}
}
