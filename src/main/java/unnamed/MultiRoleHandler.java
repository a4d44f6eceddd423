/*
 * A single adapter class that serves as a binding listener, Rx action, API observer, queue result
 * callback and view binding, all forwarding to one untyped delegate. Each method casts the
 * delegate to the type it needs, so only the methods matching what was passed to the constructor
 * can be used. In onNext and onError2, kind picks the branch: 13 loads categories, 15 handles the
 * comment and profile case, and other values forward to an ApiCallback.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;

import coil.memory.MemoryCache;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.appbar.AppBarLayout;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.json.AllCategoryResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowUsersList;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;

import rx.functions.Action1;

import java.io.IOException;
import java.io.InputStream;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class MultiRoleHandler implements ViewBinding, Action1, ObserverCallback, ResultCallback5, InverseBindingListener {
    public static MultiRoleHandler instance;
    /**
     * Its required type differs per method, for example StartSessionBinding in onChange and
     * FollowingPdcFragment in loadFollowing. A mismatch fails with ClassCastException only when
     * that method runs.
     */
    public Object delegate;
    public final int kind;

    public static final String[] DATA_PROJECTION = {"_data"};

    @Override // androidx.databinding.InverseBindingListener
    public void onChange() {
        // Copies the current search input text into the bound view model's searchText. Nothing
        // happens if no view model is bound yet or its LiveData is null.
        ContentBinding binding = (StartSessionBinding) this.delegate;
        String textString = TextViewBindingAdapter.getTextString(binding.searchInput);
        LiveRoomViewModel liveRoomViewModel = binding.data;
        if (liveRoomViewModel != null) {
            MutableLiveData mutableLiveData = liveRoomViewModel.searchText;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(textString);
            }
        }
    }

    @Override // unnamed.ObserverCallback
    public void onNext(Object obj) {
        switch (this.kind) {
            case 13:
                AllCategoryResult allCategoryResult = (AllCategoryResult) obj;
                Logger4.info("all categories onNext");
                // A null result is dropped silently, so the callback gets neither onCategories nor
                // onFail.
                if (allCategoryResult != null) {
                    Logger4.debug("all categories = %s", allCategoryResult);
                    List<EntireCategory> categories = allCategoryResult.getCategories();
                    ((CategoriesCallback) this.delegate).onCategories(categories);
                }
                break;
            case 15:
                // For kind 15 a success is only logged and the delegate is never touched.
                Logger4.debug("comment view model unlike comment api result = " + ((CommonBean) obj));
                break;
            default:
                ((ApiCallback) this.delegate).onSuccess((CommonBean) obj);
                break;
        }
    }

    @Override // unnamed.ObserverCallback
    public void onError2(String message) {
        switch (this.kind) {
            case 13:
                Logger4.debug("on fail = %s", message);
                ((CategoriesCallback) this.delegate).onFail(message);
                return;
            // Here the delegate must be a UserProfileViewModel, and the message is toasted through
            // its Application context.
            case 15:
                AppUtils2.showToastIfNotNull(((UserProfileViewModel) this.delegate).getApplication(), message);
                return;
            default:
                ((ApiCallback) this.delegate).onFailure(message);
                return;
        }
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        ((TaskCallback) this.delegate).call((FollowUsersList) obj);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Valid only when the delegate is a FragmentContainerView, which then serves as the
        // binding's root view.
        return (FragmentContainerView) this.delegate;
    }

    @Override // unnamed.ResultCallback5
    public void onResult(PlayingQueue playingQueue) {
        ((AudioPlayerController) this.delegate).launchPlay(playingQueue);
    }

    public MultiRoleHandler(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Leaves delegate null, so any method that dereferences it throws NullPointerException unless
     * the public field is assigned first.
     */
    public MultiRoleHandler(int i) {
        this.kind = i;
    }

    public void loadFollowing(int value) {
        // Runs CounterUpdater2 with the given value as a coroutine in the fragment view model's
        // scope, so the work is cancelled with that view model.
        FollowingFolderViewModel viewModel = ((FollowingPdcFragment) this.delegate).getViewModel();
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new CounterUpdater2(viewModel, value, null, 1), 3);
    }

}
