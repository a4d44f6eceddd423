/*
 * One class implements many unrelated callback interfaces. Each callback casts the two captured
 * objects to the types it expects, and some callbacks also switch on the stored type code. The
 * handlers cover draft actions, episode playback, live category tabs, following a podcast, OPML
 * import, billing consume results, live music and effect lists, podcast menu items, and Rx results
 * for errors, login tokens and upgrade checks. The three fields are final and set once by a
 * constructor. The caller must pair the type code and both objects with the callback it registers,
 * or the casts throw ClassCastException.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog;
import kotlin.collections.CollectionsKt;
import java.io.FileOutputStream;
import java.io.StringWriter;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.LiveCategory;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.PurchaseData;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.ui.home.PodcastListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import io.agora.rtc2.IAudioEffectManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Shared callback implementation; {@link #type} selects which action runs, with {@link #first}
 * and {@link #second} holding the captured values.
 */
public final class ActionDispatcher implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, TabLayoutMediator.TabConfigurationStrategy, ConsumeResponseListener, ItemChildLongClickListener, EpisodeCallback, PopupMenu.OnMenuItemClickListener, ActivityResultHandler, rx.functions.Action1 {
    /**
     * Selects the branch in callForResult, onConsumeResponse, onItemClick(adapter) and call. The
     * other callbacks ignore it and always cast first and second the same way.
     */
    public final int type;
    /**
     * The primary captured object, such as an activity, controller, list or purchase. Each
     * callback casts it to its own expected type.
     */
    public final Object first;
    /**
     * The secondary captured object, such as a draft, view model, stream or callback. Each
     * callback casts it in the same way as first.
     */
    public final Object second;

    /**
     * Arguments are stored in the order type, first, second, with no checks. A null object only
     * fails when a callback dereferences it.
     */
    public ActionDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The first argument (the caller's repository) is not kept. Only the serializable value and the object are
     * stored, and the type comes last here.
     */
    public ActionDispatcher(Object contextHolder, Serializable serializable, Object obj, int i) {
        this.type = i;
        this.first = serializable;
        this.second = obj;
    }

    /**
     * The int picks an action on the tapped draft passed as obj. 0 adds background music, 1
     * renames, 2 and 3 update the draft captured in second, 4 confirms deletion and 5 shares the
     * file. Any other value, or a null draft, does nothing.
     */
    @Override
    public void onItemLongClick(int i, Object obj) {
        MyDraftsActivity myDraftsActivity = (MyDraftsActivity) this.first;
        EpisodeDraft episodeDraft = (EpisodeDraft) this.second;
        EpisodeDraft episodeDraft2 = (EpisodeDraft) obj;
        if (episodeDraft2 != null) {
            if (i != 0) {
                if (i == 1) {
                    Logger.debug("show rename dialog...");
                    // The draft being renamed is recorded on the activity before the popup is
                    // built.
                    myDraftsActivity.renameDraft = episodeDraft2;
                    View view = myDraftsActivity.getLayoutInflater().inflate(R.layout.draft_title_pop_layout, null, false);
                    // missingId is set to each ID just before that view is looked up. When a
                    // lookup fails, the error message therefore names the first view that is
                    // absent.
                    int missingId = R.id.pop_btn_cancel;
                    Button popBtnCancel = (Button) ViewBindings.findChildViewById(view, R.id.pop_btn_cancel);
                    if (popBtnCancel != null) {
                        missingId = R.id.pop_btn_save;
                        Button popBtnSave = (Button) ViewBindings.findChildViewById(view, R.id.pop_btn_save);
                        if (popBtnSave != null) {
                            missingId = R.id.pop_et_epi_title;
                            EditText popEtEpiTitle = (EditText) ViewBindings.findChildViewById(view, R.id.pop_et_epi_title);
                            if (popEtEpiTitle != null) {
                                missingId = R.id.pop_iv_clear;
                                ImageView popIvClear = (ImageView) ViewBindings.findChildViewById(view, R.id.pop_iv_clear);
                                if (popIvClear != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    DraftTitlePopupBinding inflate = new DraftTitlePopupBinding(root, popBtnCancel, popBtnSave, popEtEpiTitle, popIvClear);
                                    // The popup spans the full display width and height. The final
                                    // true makes it focusable so the title field can receive
                                    // keyboard input.
                                    int i3 = myDraftsActivity.getResources().getDisplayMetrics().heightPixels;
                                    int i4 = myDraftsActivity.getResources().getDisplayMetrics().widthPixels;
                                    PopupWindow popupWindow = new PopupWindow(root, i4, i3, true);
                                    // A background drawable is set together with outside touch, so
                                    // touches outside the popup content can dismiss it.
                                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                                    popupWindow.setOutsideTouchable(true);
                                    // The keyboard shows a Done action, which goes to the editor
                                    // listener built with mode 3 around the same binding.
                                    popEtEpiTitle.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                    popEtEpiTitle.setOnEditorActionListener(new EditorActionListener(inflate, 3));
                                    // One listener instance, holding the popup, binding and
                                    // activity, handles the clear, cancel and save buttons.
                                    EpisodeClickListener episodeClickListener = new EpisodeClickListener(popupWindow, inflate, 2, myDraftsActivity);
                                    popIvClear.setOnClickListener(episodeClickListener);
                                    popBtnCancel.setOnClickListener(episodeClickListener);
                                    popBtnSave.setOnClickListener(episodeClickListener);
                                    // The current title is prefilled and the cursor is placed at
                                    // its end. For example, the title "Intro" gives text length 5,
                                    // so the selection is 5.
                                    popEtEpiTitle.setText(episodeDraft2.getTitle());
                                    popEtEpiTitle.setSelection(popEtEpiTitle.getText().toString().length());
                                    ActivityMyDraftsBinding audioEditBinding = myDraftsActivity.binding;
                                    // If the activity binding was never set, the Kotlin helper
                                    // always throws, naming "mBinding". The following throw null
                                    // is never reached.
                                    if (audioEditBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    // Gravity 17 is CENTER, so the popup appears centred over the
                                    // activity's root view.
                                    popupWindow.showAtLocation(audioEditBinding.getRoot(), 17, 0, 0);
                                    return;
                                }
                            }
                        }
                    }
                    // Reached when any of the four child views is absent. The message includes the
                    // resource name of missingId.
                    ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    return;
                } else if (i == 2) {
                    // Cases 2 and 3 pass the draft captured in second, not the tapped draft, to
                    // the delete view model. They differ only in the mode of the result callback.
                    myDraftsActivity.getDeleteViewModel().updateItems(CollectionsKt.listOf(episodeDraft), new DraftResultCallback(myDraftsActivity, 0));
                    return;
                } else if (i == 3) {
                    myDraftsActivity.getDeleteViewModel().updateItems(CollectionsKt.listOf(episodeDraft), new DraftResultCallback(myDraftsActivity, 1));
                    return;
                } else if (i != 4) {
                    if (i == 5) {
                        Logger.debug("draft media url = %s", episodeDraft2.getMediaUrl());
                        String mediaUrl = episodeDraft2.getMediaUrl();
                        // A null or empty media path ends the share action without starting any
                        // activity.
                        if (!TextUtils.isEmpty(mediaUrl)) {
                            // The file is offered through a generic send intent. The read grant
                            // lets the receiving app open the content URI.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("*/*");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority must match a FileProvider declared as
                            // "<package>.fileprovider". getUriForFile throws
                            // IllegalArgumentException if the path is outside that provider's
                            // configured paths.
                            Uri uriForFile = FileProvider.getUriForFile(myDraftsActivity, myDraftsActivity.getPackageName() + ".fileprovider", new File(mediaUrl));
                            intent.putExtra("android.intent.extra.STREAM", uriForFile);
                            Logger.debug("share draft file uri = %s, path = %s", uriForFile.toString(), mediaUrl);
                            myDraftsActivity.startActivity(Intent.createChooser(intent, myDraftsActivity.getString(R.string.share_draft_file)));
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    Logger.debug("delete draft...");
                    // The tapped draft is wrapped in a one-item list, which the positive-button
                    // listener receives together with the activity.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(episodeDraft2);
                    if (AppUtils.isNotEmpty(arrayList)) {
                        // Any dialog the activity is already showing is dismissed before the new
                        // confirmation is stored in deleteDialog and shown.
                        myDraftsActivity.dismissDialog();
                        AlertDialog create = new AlertDialog.Builder(myDraftsActivity).setTitle(R.string.delete).setMessage(R.string.delete_episode_confirm).setNegativeButton(R.string.cancel, new DialogClickListener6(9)).setPositiveButton(R.string.delete, new DeleteConfirmListener(8, arrayList, myDraftsActivity)).create();
                        myDraftsActivity.deleteDialog = create;
                        create.show();
                        return;
                    }
                    return;
                }
            } else {
                // The draft is stored on the activity. The music picker then opens with request
                // code 1105 and IS_FROM_DRAFTS set to true.
                myDraftsActivity.pendingDraft = episodeDraft2;
                Intent intent2 = new Intent(myDraftsActivity, SelectBgMusicActivity.class);
                intent2.putExtra("IS_FROM_DRAFTS", true);
                myDraftsActivity.startActivityForResult(intent2, 1105);
                // The analytics instance can be null, in which case the event is skipped.
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_recording_add_background_music", null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * The argument is ignored; the captured episode and activity are used. The last argument is
     * true only when the view model's filterMode equals 1.
     */
    @Override
    public void handleEpisode(Episode episode) {
        PodcastActivity podcastActivity = (PodcastActivity) this.first;
        Episode episode2 = (Episode) this.second;
        String id = episode2.getId();
        String idTag = episode2.getIdTag();
        MediaPlaybackManager.launchPlayback(podcastActivity, id, idTag, podcastActivity.getViewModel().getPlayableIds(), podcastActivity.getViewModel().filterMode == 1);
    }

    /**
     * Positions 0 to list size minus 1 get a category text tab named from the list. The position
     * equal to the list size gets the host tab layout. A position above the size would make
     * list.get throw.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab aVar, int i) {
        List list = (List) this.first;
        LiveFragment liveFragment = (LiveFragment) this.second;
        int size = list.size();
        if (i == size) {
            // The tab layout is passed only as parent for layout parameters, with attach set to
            // false. It is null when the fragment binding is gone.
            View inflate = liveFragment.getLayoutInflater().inflate(R.layout.top_host_tab_item, liveFragment.binding != null ? liveFragment.binding.tabLayout : null, false);
            // setCustomView also refreshes the tab view and marks it selected only when its tab
            // reports selected.
            aVar.setCustomView(inflate);
        } else {
            LayoutInflater layoutInflater = liveFragment.getLayoutInflater();
            TextView textView2 = (TextView) layoutInflater.inflate(R.layout.live_category_tab, liveFragment.binding != null ? liveFragment.binding.tabLayout : null, false);
            textView2.setText(((LiveCategory) list.get(i)).getName());
            aVar.setCustomView(textView2);
        }
        Logger.debug("on tab-layout mediator: " + i + ", " + aVar.isSelected());
        // Only the tab whose position equals the pager's current item gets the selected text
        // style. With a null binding every tab gets the normal style. For example, with current
        // item 2, tab 2 is selected and tabs 0 and 1 are not.
        if (liveFragment.binding == null || liveFragment.binding.viewPager.getCurrentItem() != i) {
            View view2 = aVar.getCustomView();
            if (view2 != null) {
                // findViewById also matches the view itself, so a custom view that is itself the
                // tvTitle TextView is styled. If no tvTitle view is found, styling is skipped.
                TextView textView3 = (TextView) view2.findViewById(R.id.tvTitle);
                if (textView3 != null) {
                    textView3.setTextAppearance(R.style.LiveCategoryTabTextAppearance);
                }
            }
            return;
        }
        View view3 = aVar.getCustomView();
        if (view3 != null) {
            TextView textView = (TextView) view3.findViewById(R.id.tvTitle);
            if (textView != null) {
                textView.setTextAppearance(R.style.LiveCategoryTabTextAppearanceSelected);
            }
        }
    }

    /**
     * Type 17 follows a podcast and returns the server result. Any other type imports an OPML
     * stream and returns the parsed feeds or null. Both paths block the calling thread on network
     * or file I/O.
     */
    @Override
    public Object callForResult(Object obj) {
        int i = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 17: {
                Podcast podcast = (Podcast) obj3;
                PodcasterCenterActivity podcasterCenterActivity = (PodcasterCenterActivity) obj2;
                CommonBean commonBean;
                try {
                    Object[] objArr6 = new Object[1];
                    objArr6[0] = podcast.getIdTag();
                    Logger.debug("follow one podcast: id_tag = %s", objArr6);
                    // execute() runs the request synchronously. body() can be null for an
                    // unsuccessful response, and the later check treats null as failure. An
                    // IOException becomes a CommonBean carrying "Network error." instead of being
                    // thrown.
                    commonBean = ApiClient.getService().followOnPdcSync(podcast.getId(), podcast.getIdTag()).execute().body();
                } catch (IOException e) {
                    Logger.error("error: %s", e);
                    commonBean = new CommonBean("Network error.");
                }
                Logger.debug("follow one podcast result: %s", commonBean);
                // The follow counts as successful only with a non-null body and no error. Only
                // then is the podcast marked followed and stamped with the current epoch
                // milliseconds.
                if (commonBean != null && commonBean.getError() == null) {
                    podcast.setIsFollow(1);
                    podcast.setSortedOrder(System.currentTimeMillis());
                    try {
                        DatabaseManager.getDbUtils().saveOrUpdate(podcast);
                        PodcastFollowManager.addFollowingOrder(podcast);
                    } catch (DbException e2) {
                        Logger.error("error: %s", e2);
                        Logger.debug("Follow one podcast failed!  podcast = " + podcast);
                        commonBean = new CommonBean(e2.getLocalizedMessage());
                    }
                    BgMusicService.clearFollowerTimeout(podcast.getId());
                    // The task is launched in the activity's lifecycle scope with mode 3 and a
                    // one-element array holding this podcast's ID.
                    TaskUtils.launch(LifecycleOwnerKt.getLifecycleScope(podcasterCenterActivity), null, null, (scope, continuation) -> new SessionTaskContinuation(3, podcasterCenterActivity, new String[]{podcast.getId()}).run((kotlin.coroutines.Continuation) continuation), 3);
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("click_follow", null);
                    }
                }
                return commonBean;
            }
            // The whole stream is read into a string and stray ampersands are escaped. The result
            // is written to tmp/opml.xml under the app's external files directory, then reopened
            // and parsed.
            default: {
                Context context2 = (SettingsActivity) obj3;
                FileInputStream fileInputStream = (FileInputStream) obj2;
                File file = new File(context2.getExternalFilesDir("tmp"), "opml.xml");
                boolean z2 = true;
                try {
                    Charset charset = StandardCharsets.UTF_8;
                    StringWriter writer = new StringWriter();
                    Reader reader = new InputStreamReader(fileInputStream, charset == null ? Charset.defaultCharset() : charset);
                    // Reads in 4096-character chunks until read returns -1. For example, a
                    // 10000-character file arrives as 4096, 4096 and 1808.
                    char[] buffer = new char[4096];
                    while (true) {
                        int read = reader.read(buffer);
                        if (-1 == read) {
                            break;
                        }
                        writer.write(buffer, 0, read);
                    }
                    String content = writer.getBuffer().toString();
                    Logger.debug("original content size = " + content.length());
                    // Escape ampersands that do not start a predefined or numeric entity so the file parses as XML
                    String escaped = content.replaceAll("&(?!(?:amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
                    Charset charset2 = StandardCharsets.UTF_8;
                    OutputStream outputStream = null;
                    try {
                        // FileOutputStream truncates any earlier opml.xml, so each import replaces
                        // the previous temporary copy.
                        outputStream = new FileOutputStream(file);
                        if (escaped != null) {
                            outputStream.write(escaped.getBytes(charset2 == null ? Charset.defaultCharset() : charset2));
                        }
                        // The explicit close lets a failed flush surface as an IOException into
                        // the catch below. The finally block covers the path where writing throws
                        // first.
                        outputStream.close();
                    } finally {
                        StringFormatter2.closeQuietly(outputStream);
                    }
                } catch (IOException e4) {
                    // On a read or write failure the caller's stream is closed here and the parse
                    // step is skipped, so the method returns null.
                    Logger.error("validate OPML file failed: %s", e4);
                    try {
                        fileInputStream.close();
                    } catch (IOException e8) {
                        Logger.error("error: %s", e8);
                    }
                    z2 = false;
                }
                Object result = null;
                if (z2) {
                    FileInputStream fileInputStream2 = null;
                    try {
                        fileInputStream2 = new FileInputStream(file);
                        result = MediaUtils.parseOpmlFeeds(fileInputStream2);
                    } catch (XmlPullParserException | IOException e5) {
                        Logger.error("error: %s", e5);
                    } finally {
                        // On this path the caller's input stream is closed in finally, so the
                        // method closes it whether or not parsing succeeds.
                        try {
                            fileInputStream.close();
                        } catch (IOException e6) {
                            Logger.error("error: %s", e6);
                        }
                        if (fileInputStream2 != null) {
                            try {
                                fileInputStream2.close();
                            } catch (IOException e7) {
                                Logger.error("error: %s", e7);
                            }
                        }
                    }
                }
                return result;
            }
        }
    }

    /**
     * Response code 0 is the billing library's OK. Type 20 builds PurchaseData from the captured
     * Purchase and recharges directly. Any other type first saves the captured PurchaseData
     * locally, then recharges.
     */
    @Override
    public void onConsumeResponse(BillingResult consumeResult, String str) {
        int i = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 20: {
                Purchase purchase = (Purchase) obj3;
                RechargeViewModel rechargeViewModel = (RechargeViewModel) obj2;
                Logger.debug("consume purchase: %d, %s", consumeResult.getResponseCode(), consumeResult.getDebugMessage());
                if (consumeResult.getResponseCode() == 0) {
                    rechargeViewModel.recharge(new PurchaseData(purchase));
                } else {
                    Logger.debug("consume purchase failed");
                }
                return;
            }
            default: {
                PurchaseData purchaseData = (PurchaseData) obj3;
                RechargeViewModel rechargeViewModel2 = (RechargeViewModel) obj2;
                Logger.debug("consume result code = " + consumeResult.getResponseCode());
                int i4 = consumeResult.getResponseCode();
                if (i4 == 0) {
                    try {
                        DatabaseManager.getDbUtils().save(purchaseData);
                        Logger.debug("save one consumed purchase");
                    } catch (DbException e3) {
                        e3.printStackTrace();
                    }
                    rechargeViewModel2.recharge(purchaseData);
                    return;
                }
                // Any non-OK code is only logged; no recharge request is made.
                Logger.error("consume purchase failed: %d", i4);
                return;
            }
        }
    }

    /**
     * Type 5 handles taps in the live music list. Any other type handles taps in the audio effect
     * list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i2) {
            case 5: {
                LiveAddMusicDialog addMusicDialog = (LiveAddMusicDialog) obj2;
                AddMusicDialogHolder addMusicDialogHolder = (AddMusicDialogHolder) obj;
                LiveAudioViewModel liveAudioViewModel = addMusicDialog.getVm();
                LiveData liveData = liveAudioViewModel.musicIndexData;
                Object[] objArr = new Object[2];
                Integer num = null;
                objArr[0] = liveData != null ? (Integer) liveData.getValue() : null;
                objArr[1] = Integer.valueOf(i);
                Logger.debug("mVm.isPlayingIndex?.value = %d, position = %d", objArr);
                // The playing index is read again from the dialog view model's LiveData; the
                // earlier read was only for the log.
                LiveData liveData2 = liveAudioViewModel.musicIndexData;
                if (liveData2 != null) {
                    num = (Integer) liveData2.getValue();
                }
                // A missing session value means nothing is playing, so any tap plays. A tap on the
                // item already playing is ignored.
                if (num == null || num.intValue() != i) {
                    // The dialog's refresh timer starts before the tapped track plays.
                    addMusicDialog.startTimer();
                    // The room manager comes from the hosting activity's view model, not the
                    // dialog's. If that view model was never set, a Kotlin exception naming "mVM"
                    // is thrown.
                    LiveAudioViewModel liveAudioViewModel2 = addMusicDialogHolder.activity.mVM;
                    if (liveAudioViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveRoomManager roomManager = liveAudioViewModel2.getRoomManager();
                    if (roomManager != null) {
                        // The tapped list position is used directly as the track index to mix.
                        roomManager.playOnlineAudioMixing(i);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                EffectListController effectListController = (EffectListController) obj2;
                Function0 addEffectCallback = (Function0) obj;
                ArrayList arrayList = effectListController.items;
                LiveAudioViewModel liveAudioViewModel3 = effectListController.effects;
                AudioEffect audioEffect = (AudioEffect) arrayList.get(i);
                // A type 2 entry acts as the add action. It invokes the callback and returns
                // without changing the selection or the effect playback.
                if (audioEffect.getType() == 2) {
                    addEffectCallback.invoke();
                    return;
                }
                // selectedIndex -1 means nothing is selected. Otherwise the previous effect is
                // stopped, using its ID as sound ID. The long-to-int cast keeps the low 32 bits;
                // for example, 5L becomes 5.
                int i4 = effectListController.selectedIndex;
                if (i4 != -1 && liveAudioViewModel3 != null) {
                    Long id = ((AudioEffect) arrayList.get(i4)).getId();
                    Integer num2 = id != null ? (int) id.longValue() : null;
                    int intValue = num2.intValue();
                    LiveRoomManager roomManager2 = liveAudioViewModel3.getRoomManager();
                    if (roomManager2 != null) {
                        Logger.debug("stop effect soundId = %d", num2);
                        IAudioEffectManager iAudioEffectManager = roomManager2.audioEffectManager;
                        if (iAudioEffectManager != null) {
                            iAudioEffectManager.stopEffect(intValue);
                        }
                    }
                }
                // The effect plays, the adapter refreshes and analytics are logged only if the
                // effect file exists.
                if (new File(audioEffect.getPath()).exists()) {
                    effectListController.selectedIndex = i;
                    if (liveAudioViewModel3 != null) {
                        Long id2 = ((AudioEffect) arrayList.get(i)).getId();
                        Integer num3 = id2 != null ? (int) id2.longValue() : null;
                        int intValue2 = num3.intValue();
                        String path = ((AudioEffect) arrayList.get(effectListController.selectedIndex)).getPath();
                        LiveRoomManager roomManager3 = liveAudioViewModel3.getRoomManager();
                        if (roomManager3 != null) {
                            Logger.debug("live manager play effect soundId = %d, effectPath = %s", num3, path);
                            IAudioEffectManager iAudioEffectManager2 = roomManager3.audioEffectManager;
                            if (iAudioEffectManager2 != null) {
                                // In the Agora effect API these arguments are loop count 0 (play
                                // once), pitch 1.0, pan 0.0, gain 100, publish true and start
                                // position 0.
                                iAudioEffectManager2.playEffect(intValue2, path, 0, 1.0d, 0.0d, 100.0d, true, 0);
                            }
                        }
                    }
                    effectListController.notifyAdapterChanged();
                    // Only type 0 effects log the click event with their name.
                    if (audioEffect.getType() == 0) {
                        Analytics.logEvent("audio_effect_click", new Param("name", audioEffect.getName()));
                    }
                }
                // The tapped position becomes selected even when its file is missing, though in
                // that case nothing plays and the adapter is not refreshed.
                effectListController.selectedIndex = i;
                return;
            }
        }
    }

    /**
     * Only type 1 effects are passed to the observer. The method returns true for every position,
     * which reports the long press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        EffectListController effectListController = (EffectListController) this.first;
        LiveAudioObserver liveAudioObserver = (LiveAudioObserver) this.second;
        AudioEffect audioEffect = (AudioEffect) effectListController.items.get(i);
        if (audioEffect.getType() == 1) {
            Logger.debug("uploaded effect is clicked.");
            liveAudioObserver.invoke(audioEffect);
        }
        return true;
    }

    /**
     * Item 0 opens the edit launcher with the podcast and item 1 opens the podcast page. Any other
     * ID returns false, leaving the click unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PodcastListActivity podcastListActivity2 = (PodcastListActivity) this.first;
        Podcast podcast = (Podcast) this.second;
        int itemId = menuItem.getItemId();
        if (itemId != 0) {
            if (itemId != 1) {
                return false;
            }
            String str = null;
            // A null podcast leaves both the ID and tag extras null.
            String id = podcast != null ? podcast.getId() : null;
            if (podcast != null) {
                str = podcast.getIdTag();
            }
            Intent intent = new Intent(podcastListActivity2, PodcastActivity.class);
            intent.putExtra("podcast_id", id);
            intent.putExtra("id_tag", str);
            // The remaining page extras are set explicitly to null.
            intent.putExtra("my_pub_epi_id", (String) null);
            intent.putExtra("share_url", (String) null);
            intent.putExtra("share_epi_title", (String) null);
            // The page opens with the slide animation options built from the same activity.
            podcastListActivity2.startActivity(intent, AppUtils2.getSlideAnimationBundle(podcastListActivity2));
            return true;
        }
        // The launcher is passed the podcast as input, which may be null. If the launcher itself
        // is unset, a Kotlin exception naming "mEditPodcastLauncher" is thrown.
        ActivityResultLauncher activityResultLauncher = podcastListActivity2.mEditPodcastLauncher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(podcast);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mEditPodcastLauncher");
        throw null;
    }

    /**
     * Type 9 handles a live shows request error, and types 10 and 11 handle a received token. Any
     * other type handles the result of an upgrade check on the new episode screen.
     */
    @Override
    public void call(Object obj) {
        int i = this.type;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 9: {
                LiveShowsViewModel2 liveShowsViewModel = (LiveShowsViewModel2) obj3;
                String str2 = (String) obj2;
                Object[] objArr3 = new Object[1];
                Throwable th2 = (Throwable) obj;
                objArr3[0] = th2;
                Logger2 logger2 = Logger.tree;
                // The "live-audio" tag is set on the shared logger tree before the error is
                // logged.
                logger2.tag("live-audio");
                logger2.log(null, "request live shows error: %s", objArr3);
                // The loading flag for the key captured in second is cleared before the error is
                // passed on to the view model's handler.
                liveShowsViewModel.getLoadingLiveData(str2).setValue(Boolean.FALSE);
                liveShowsViewModel.handleError(th2);
                return;
            }
            case 10: {
                String str3 = (String) obj3;
                GuestSignupViewModel guestSignupViewModel = (GuestSignupViewModel) obj2;
                Object[] objArr4 = new Object[1];
                TokenInfo tokenInfo = (TokenInfo) obj;
                objArr4[0] = tokenInfo;
                Logger.debug("token info = %s", objArr4);
                // Login happens only when an access token is present; otherwise the token is only
                // logged. Case 11 differs only in taking the context from the signup callback.
                if (tokenInfo.getAccess_token() != null) {
                    UserSessionHelper.handleLogin(str3, tokenInfo, guestSignupViewModel.context);
                }
                return;
            }
            case 11: {
                String str4 = (String) obj3;
                SignupCallback signupCallback = (SignupCallback) obj2;
                Object[] objArr5 = new Object[1];
                TokenInfo tokenInfo2 = (TokenInfo) obj;
                objArr5[0] = tokenInfo2;
                Logger.debug("token info = %s", objArr5);
                if (tokenInfo2.getAccess_token() != null) {
                    UserSessionHelper.handleLogin(str4, tokenInfo2, signupCallback.context);
                }
                return;
            }
            default: {
                NewEpisodeActivity newEpisodeActivity = (NewEpisodeActivity) obj3;
                NewEpisodeCheckResult checkResult = (NewEpisodeCheckResult) obj2;
                CommonBean commonBean = (CommonBean) obj;
                // Loading is hidden for every result. The upgrade URL, built from the check
                // result's source, opens only when CommonBean.isOk accepts the response.
                newEpisodeActivity.hideLoading();
                if (CommonBean.isOk(commonBean)) {
                    String url = CallInController.buildUpgradeUrl(newEpisodeActivity, checkResult.getAppUpgradeSource());
                    AppUtils.openUrl(newEpisodeActivity.getApplicationContext(), url);
                }
                return;
            }
        }
    }
}
