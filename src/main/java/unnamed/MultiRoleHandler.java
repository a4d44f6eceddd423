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

/**
 * One class for many callback roles. kind picks the role and delegate holds that role's object,
 * cast inside each method, so an instance must be used only through interfaces that match its
 * delegate.
 */
public final class MultiRoleHandler implements Counter, ViewBinding, OnApplyWindowInsetsListener, ThumbnailQuery, ValueAction, ConnectionReportCallback, PurchasesListener, BillingStateListener, EventObserver, CompletionObserver, QueueListener, InverseBindingListener, HeaderReader, TransitionSelector, BitmapCache, EnginePolicy, FailureCallback, ObserverCallback {
    public static MultiRoleHandler instance;
    public Object delegate;
    public final int kind;

    public static final String[] DATA_PROJECTION = {"_data"};

    /**
     * Writes key=value pairs joined by the joiner's separator. An empty iterator writes nothing,
     * and no separator comes before the first pair.
     */
    public void appendEntries(StringBuilder sb2, Iterator it2) throws IOException {
        EntryJoiner joiner = (EntryJoiner) this.delegate;
        if (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            sb2.append(EntryJoiner.toText(entry.getKey()));
            sb2.append((CharSequence) "=");
            sb2.append(EntryJoiner.toText(entry.getValue()));
            while (it2.hasNext()) {
                sb2.append((CharSequence) joiner.separator);
                Map.Entry entry2 = (Map.Entry) it2.next();
                sb2.append(EntryJoiner.toText(entry2.getKey()));
                sb2.append((CharSequence) "=");
                sb2.append(EntryJoiner.toText(entry2.getValue()));
            }
        }
    }

    @Override // unnamed.ConnectionReportCallback
    public void onConnectionResult(ConnectionResult connectionResult) {
        // Code 0 means connect with the client's scopes. Any other code goes to zzl() when that is
        // non-null, and is dropped otherwise.
        boolean success = connectionResult.b == 0;
        RemoteServiceClient client = (RemoteServiceClient) this.delegate;
        if (!success) {
            if (client.zzl() != null) {
                client.zzl().onConnectionFailed(connectionResult);
                return;
            }
            return;
        }
        client.getRemoteService(null, client.getScopes());
    }

    @Override // unnamed.BitmapCache
    public CacheValue get(MemoryCache.Key key) {
        // Lookups always miss in this role.
        return null;
    }

    @Override // unnamed.TransitionSelector
    public DataSource3 build(DataSource2 dataSource2) {
        // Memory-cache hits get no transition.
        if (dataSource2 == DataSource2.MEMORY_CACHE) {
            return NoneTransition.INSTANCE;
        }
        // Created lazily and reused for every other source
        FanClubHelper helper = (FanClubHelper) this.delegate;
        if (helper == null) {
            helper = new FanClubHelper(6);
            this.delegate = helper;
        }
        return helper;
    }

    @Override // androidx.databinding.InverseBindingListener
    public void onChange() {
        // Two-way binding: copies the search field text into searchText. Nothing happens while the
        // view model or its LiveData is unbound.
        StartSessionBindingBase binding = (StartSessionBinding) this.delegate;
        String textString = TextViewBindingAdapter.getTextString(binding.searchInput);
        LiveRoomViewModel liveRoomViewModel = binding.data;
        if (liveRoomViewModel != null) {
            MutableLiveData mutableLiveData = liveRoomViewModel.searchText;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(textString);
            }
        }
    }

    @Override // unnamed.CompletionObserver
    public void onComplete() {
        ((CompletionObserver) ((DispatchHolder) this.delegate).primary).onComplete();
    }

    @Override // unnamed.CompletionObserver
    public void onError(Throwable th) {
        ((CompletionObserver) ((DispatchHolder) this.delegate).primary).onError(th);
    }

    @Override // unnamed.EventObserver
    public void onNext(Object obj) {
        // Kind 13 forwards categories, kind 15 only logs the unlike result, and any other kind
        // hands the bean to an ApiCallback.
        switch (this.kind) {
            case 13:
                AllCategoryResult allCategoryResult = (AllCategoryResult) obj;
                Logger4.info("all categories onNext");
                // A null result is logged as received but triggers no callback.
                if (allCategoryResult != null) {
                    Logger4.debug("all categories = %s", allCategoryResult);
                    List<EntireCategory> categories = allCategoryResult.getCategories();
                    ((CategoriesCallback) this.delegate).onCategories(categories);
                }
                break;
            case 15:
                Logger4.debug("comment view model unlike comment api result = " + ((CommonBean) obj));
                break;
            default:
                ((ApiCallback) this.delegate).onSuccess((CommonBean) obj);
                break;
        }
    }

    @Override // unnamed.FailureCallback
    public void onFail(String message) {
        switch (this.kind) {
            case 13:
                Logger4.debug("on fail = %s", message);
                ((CategoriesCallback) this.delegate).onFail(message);
                return;
            case 15:
                AppUtils2.showToastIfNotNull(((CommentViewModel) this.delegate).context, message);
                return;
            default:
                ((ApiCallback) this.delegate).onFailure(message);
                return;
        }
    }

    /** The ObserverCallback role (ErrorConsumer): a failure's message goes where onFail sends it. */
    @Override
    public void onError2(String message) {
        onFail(message);
    }

    @Override // unnamed.CompletionObserver
    public void onSubscribe(Disposable disposable) {
        DisposableUtils.setOnce((CancelableDisposable) ((DispatchHolder) this.delegate).secondary, disposable);
    }

    /**
     * The allocation size is computed here and passed along with the bitmap.
     */
    @Override // unnamed.BitmapCache
    public void set(MemoryCache.Key key, Bitmap bitmap, Map map) {
        ((WeakBitmapCache) this.delegate).set(key, bitmap, map, BitmapUtils.allocationSize(bitmap));
    }

    /**
     * Trimming does nothing in this role.
     */
    @Override // unnamed.BitmapCache
    public void trimMemory(int level) {
    }

    @Override // unnamed.ValueAction
    public void call(Object obj) {
        ((TaskCallback) this.delegate).call((FollowUsersList) obj);
    }

    @Override // unnamed.HeaderReader
    public int readUInt16() throws IOException {
        // Big-endian: the first byte is the high one, so 0x12 then 0x34 give 0x1234.
        int high = readUInt8() << 8;
        return readUInt8() | high;
    }

    /**
     * A null result fails here, before the deferred is completed.
     */
    @Override // unnamed.PurchasesListener
    public void onPurchasesResponse(Result3 result3, MultiTypeHolder2 multiTypeHolder2) {
        ((ResultDeferred) this.delegate).complete(new PurchasesResult(Objects.requireNonNull(result3), (List) multiTypeHolder2.primary));
    }

    @Override // unnamed.BillingStateListener
    public void onBillingSetupFinished(Result3 result3) {
        BillingViewModel viewModel = (BillingViewModel) this.delegate;
        Logger4.debug("billing setup finished: msg = %s, code = %d", result3.debugMessage, result3.responseCode);
        // Only response code 0 marks the client ready and launches the follow-up task.
        if (result3.responseCode == 0) {
            viewModel.onClientReady();
            TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new BillingLaunchTask(viewModel, null, 1), 3);
            return;
        }
        Logger4.info("billing client initialize failed: %s", result3);
    }

    @Override // unnamed.BillingStateListener
    public void onBillingServiceDisconnected() {
        // postValue lets this run off the main thread.
        Logger4.debug("billing service disconnected");
        ((BillingViewModel) this.delegate).getErrorMessage().postValue("Billing service disconnected.");
    }

    @Override // unnamed.HeaderReader
    public int read(int count, byte[] bArr) throws IOException {
        int total = 0;
        int lastRead = 0;
        // Loops because a single read may return fewer bytes than asked for.
        while (total < count) {
            lastRead = ((InputStream) this.delegate).read(bArr, total, count - total);
            if (lastRead == -1) {
                break;
            }
            total += lastRead;
        }
        // Throws only when end of stream comes before any byte is read. A count of 0 returns 0,
        // and a short read returns the partial count.
        if (total == 0 && lastRead == -1) {
            throw new EndOfFileException();
        }
        return total;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return (FragmentContainerView) this.delegate;
    }

    @Override // unnamed.HeaderReader
    public long skip(long n5) throws IOException {
        // A negative count skips nothing.
        if (n5 < 0) {
            return 0L;
        }
        long j = n5;
        while (j > 0) {
            long jSkip = ((InputStream) this.delegate).skip(j);
            if (jSkip <= 0) {
                // skip() made no progress; read one byte to detect the end of the stream
                if (((InputStream) this.delegate).read() == -1) {
                    break;
                }
                jSkip = 1;
            }
            j -= jSkip;
        }
        // Bytes actually skipped. This is below n5 only when the stream ended first.
        return n5 - j;
    }

    public void setResult(Object obj) {
        ((ScheduledResolvableFuture) this.delegate).set(obj);
    }

    public void setError(Exception th) {
        ((ScheduledResolvableFuture) this.delegate).setException(th);
    }

    @Override // unnamed.QueueListener
    public void onQueue(PlayingQueue playingQueue) {
        ((AudioPlayerController) this.delegate).launchPlay(playingQueue);
    }

    public MultiRoleHandler(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Kind 9 is the connection-report role. A null client fails here rather than at the first
     * callback.
     */
    public MultiRoleHandler(RemoteServiceClient client) {
        this.kind = 9;
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    /**
     * delegate stays null, so only roles that create their own delegate, such as build, work from
     * this state.
     */
    public MultiRoleHandler(int i) {
        this.kind = i;
    }

    /**
     * Creates one process-wide instance on first use, bound to the application context, so the
     * caller's context is not kept.
     */
    public static MultiRoleHandler getInstance(Context context) {
        MultiRoleHandler handler;
        synchronized (MultiRoleHandler.class) {
            Context appContext = context.getApplicationContext();
            synchronized (MultiRoleHandler.class) {
                handler = instance;
                if (handler == null) {
                    handler = new MultiRoleHandler(appContext);
                    instance = handler;
                }
            }
        }
        return handler;
    }

    @Override // unnamed.EnginePolicy
    public Object getEngine(String str) {
        // Providers are tried in this order, and any that are not installed are skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList providers = new ArrayList<>();
        int index = 0;
        for (int n = 0; n < 3; n++) {
            Provider provider = Security.getProvider(providerNames[n]);
            if (provider != null) {
                providers.add(provider);
            }
        }
        int size = providers.size();
        Exception firstError = null;
        // Try each available provider in order and keep the first failure
        while (index < size) {
            Object item = providers.get(index);
            index++;
            Provider provider = (Provider) item;
            try {
                return ((EngineSource) this.delegate).getEngine(str, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        SecurityErrors.fail("No good Provider found.", firstError);
        return null;
    }

    public MultiRoleHandler() {
        this.kind = 4;
        // Counter role backed by an AtomicLong that starts at 0.
        this.delegate = new AtomicLong();
    }

    @Override // unnamed.Counter
    public void increment() {
        ((AtomicLong) this.delegate).getAndAdd(1L);
    }

    @Override // unnamed.HeaderReader
    public short readUInt8() throws IOException {
        int i = ((InputStream) this.delegate).read();
        // -1 marks end of stream. Any other value is 0 to 255.
        if (i == -1) {
            throw new EndOfFileException();
        }
        return (short) i;
    }

    public MultiRoleHandler(Context context) {
        this.kind = 0;
        // Kind 0: sign-in store role.
        SignInStore store = SignInStore.getInstance(context);
        this.delegate = store;
        store.getSavedAccount();
        // Reads the stored default sign-in options; the parsed result is not kept
        String accountId = store.get("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            // Options are looked up under a key built from the account id. A JSON parse error
            // below is ignored.
            String options = store.get(SignInStore.key("googleSignInOptions", accountId));
            if (options != null) {
                try {
                    GoogleSignInOptions.k(options);
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @Override // unnamed.ThumbnailQuery
    public Cursor query(Uri uri) {
        // Matches image_id against the URI's last path segment and returns only the _data column.
        return ((ContentResolver) this.delegate).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        // Insets are kept only when the app bar fits system windows. Otherwise null is stored.
        WindowInsetsCompat windowInsetsCompat2 = ViewCompat.getFitsSystemWindows(appBarLayout) ? windowInsetsCompat : null;
        // Layout is requested only when the stored insets change.
        if (!ObjectsCompat.equals(appBarLayout.k, windowInsetsCompat2)) {
            appBarLayout.k = windowInsetsCompat2;
            // Drawing stays enabled only while z is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.z != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, so they reach the children unconsumed.
        return windowInsetsCompat;
    }

    public void loadFollowing(int value) {
        CounterViewModel viewModel = ((FollowingPdcFragment) this.delegate).getViewModel();
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new CounterUpdater2(viewModel, value, null, 1), 3);
    }

    /**
     * Holds this handler's monitor and the store's lock while clearing. apply() then writes to
     * disk asynchronously.
     */
    public synchronized void clearPreferences() {
        SignInStore store = (SignInStore) this.delegate;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }
}
