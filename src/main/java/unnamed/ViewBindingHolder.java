package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.InternalHelpers;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance plays one role, chosen by layoutType, and the four Object fields change meaning
 * with it. They hold view references for the bindings, key, cipher and 7-byte prefix for type 8,
 * and sizes or addresses for the config builders. For the Firebase callback they hold a path, a
 * transaction list and repos. Casting a field for the wrong role throws ClassCastException.
 */
public final class ViewBindingHolder implements ViewBinding, StreamingCipher, RequestResultCallback {
    public final int layoutType;
    public Object rootView;
    public Object secondaryView;
    public Object tertiaryView;
    public Object config;

    /**
     * Type 7 is the SessionConfig builder. config starts at Predicate3.DEFAULT, so only the three
     * sizes must be set before buildConfig.
     */
    public ViewBindingHolder() {
        this.layoutType = 7;
        this.rootView = null;
        this.secondaryView = null;
        this.tertiaryView = null;
        this.config = Predicate3.DEFAULT;
    }

    // Reads the stream header, derives the segment key and prepares the AES-GCM cipher.
    @Override
    public synchronized void init2(ByteBuffer ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The buffer must hold exactly the header, and its first byte must repeat that length.
        if (ciphertext.remaining() != ((CipherConfig) config).headerLength()) {
            throw new InvalidAlgorithmParameterException("Invalid header length");
        }
        if (ciphertext.get() != ((CipherConfig) config).headerLength()) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        // After the length byte come the salt, keySizeInBytes long, and then a 7-byte prefix for
        // the segment parameters. A header shorter than that makes get throw
        // BufferUnderflowException.
        tertiaryView = new byte[7];
        byte[] salt = new byte[((CipherConfig) config).keySizeInBytes];
        ciphertext.get(salt);
        ciphertext.get((byte[]) tertiaryView);
        // The segment key depends on both the header salt and associatedData. Different associated
        // data gives a different key, and every segment then fails authentication.
        byte[] derivedKey =
                HkdfKeyDerivation.derive(
                        ((CipherConfig) config).keyMaterial, salt, ((CipherConfig) config).hkdfAlgorithm, associatedData, ((CipherConfig) config).keySizeInBytes);
        rootView = new SecretKeySpec(derivedKey, "AES");
        // One Cipher is kept and re-initialised for each segment in update2.
        secondaryView = CipherProviders.CIPHER.factory.getInstance("AES/GCM/NoPadding");
    }

    // Decrypts a single segment of the stream.
    @Override
    public synchronized void update2(ByteBuffer cipherText, int segmentNumber, boolean isLastSegment, ByteBuffer plainText) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // init2 must have run first, or secondaryView is still null. Parameters are rebuilt from
        // the prefix, segment number and last-segment flag on each call, so no segment depends on
        // cipher state left by another. A tag mismatch surfaces as AEADBadTagException, a
        // BadPaddingException.
        GCMParameterSpec params = CipherConfig.segmentParams((byte[]) tertiaryView, segmentNumber, isLastSegment);
        ((Cipher) secondaryView).init(Cipher.DECRYPT_MODE, (SecretKeySpec) rootView, params);
        ((Cipher) secondaryView).doFinal(cipherText, plainText);
    }

    /**
     * Reads rootView, secondaryView and tertiaryView as key, IV and tag sizes. If ErrorReporter.fail
     * returns, the first missing size yields null.
     */
    public SessionConfig buildConfig() {
        if ((Integer) rootView == null) {
            ErrorReporter.fail("Key size is not set");
            return null;
        }
        if ((Integer) secondaryView == null) {
            ErrorReporter.fail("IV size is not set");
            return null;
        }
        if ((Integer) tertiaryView == null) {
            ErrorReporter.fail("Tag size is not set");
            return null;
        }
        return new SessionConfig((Integer) rootView, (Integer) secondaryView, (Integer) tertiaryView, (Predicate3) config);
    }

    public ViewBindingHolder(ViewGroup rootView, View view, Object item, View view1, int i) {
        this.layoutType = i;
        this.rootView = rootView;
        this.secondaryView = view;
        this.tertiaryView = item;
        this.config = view1;
    }

    /**
     * Type 8: only config is set here, and init2 fills the other fields.
     */
    public ViewBindingHolder(CipherConfig cipherConfig) {
        this.layoutType = 8;
        this.config = cipherConfig;
    }

    /**
     * Any field may still be null; only the proxy address is checked when set.
     */
    public ProxyConfig buildProxyConfig() {
        return new ProxyConfig((SocketAddress) rootView, (InetSocketAddress) secondaryView, (String) tertiaryView, (String) config);
    }

    /**
     * Dismiss failures are logged, not thrown. rootView is cleared in every case, so repeated
     * calls do nothing.
     */
    public void dismissDialog() {
        try {
            if (rootView != null) {
                if (rootView != null) {
                    if (((AlertDialog) rootView).isShowing()) {
                        if (rootView != null) {
                            ((AlertDialog) rootView).dismiss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger4.error("abc dismiss error = %s", e);
        }
        rootView = null;
    }

    public LinearLayout getContentLayout() {
        return (LinearLayout) rootView;
    }

    @Override
    public View getRoot() {
        // Any type not listed, 29 among them, is cast to ConstraintLayout.
        switch (layoutType) {
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (LinearLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 9:
                return (CommonCornerBgGroup) rootView;
            case 10:
                return (ScrollView) rootView;
            case 11:
                return (ConstraintLayout) rootView;
            case 13:
                return (LinearLayout) rootView;
            case 14:
                return (LinearLayout) rootView;
            case 15:
                return (RelativeLayout) rootView;
            case 16:
                return (LinearLayout) rootView;
            case 17:
                return (ConstraintLayout) rootView;
            case 18:
                return (ConstraintLayout) rootView;
            case 19:
                return (ConstraintLayout) rootView;
            case 20:
                return (ConstraintLayout) rootView;
            case 21:
                return (LinearLayout) rootView;
            case 22:
                return (RelativeLayout) rootView;
            case 24:
                return (ConstraintLayout) rootView;
            case 25:
                return (FrameLayout) rootView;
            case 27:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Stored boxed for buildConfig; any other size is rejected before the field changes.
     */
    public void setIvSize(int size) throws GeneralSecurityException {
        if (size == 12 || size == 16) {
            secondaryView = size;
        } else {
            throw new GeneralSecurityException(
                    String.format(
                            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                            size));
        }
    }

    /**
     * Sizes are in bytes, matching AES-128, AES-192 and AES-256.
     */
    public void setKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size == 16 || size == 24 || size == 32) {
            rootView = size;
        } else {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                            size));
        }
    }

    public void setSecondaryName(String str) {
        config = str;
    }

    public void setProxyAddress(InetSocketAddress inetSocketAddress) {
        AppUtils.checkNotNullWithMessage(inetSocketAddress, "proxyAddress");
        rootView = inetSocketAddress;
    }

    /**
     * The tag size is fixed at 16 bytes, and buildConfig fails until this is called.
     */
    public void setTagSize() {
        tertiaryView = 16;
    }

    public void setRemoteAddress(InetSocketAddress inetSocketAddress) {
        secondaryView = inetSocketAddress;
    }

    public void setPassword(String str) {
        tertiaryView = str;
    }

    /**
     * Completion of a Firebase transaction write. rootView is the path, secondaryView the sent
     * TransactionData list, and config and tertiaryView the repos. warnIfWriteFailed runs on
     * success and failure alike.
     */
    @Override // com.google.firebase.database.connection.RequestResultCallback
    public void onRequestResult(String str, String str2) {
        Repo repo = (Repo) tertiaryView;
        List list = (List) secondaryView;
        DatabaseError fromErrorCode = Repo.fromErrorCode(str, str2);
        Repo repo2 = (Repo) config;
        Path path = (Path) rootView;
        repo2.warnIfWriteFailed("Transaction", path, fromErrorCode);
        ArrayList arrayList = new ArrayList();
        if (fromErrorCode == null) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TransactionData transactionData = (TransactionData) it.next();
                // Each write is acknowledged and its listener removed before the queue under the
                // path is pruned and the next ready transactions are sent.
                transactionData.status = 4;
                Path path2 = transactionData.path;
                arrayList.addAll(repo2.serverSyncTree.ackUserWrite(transactionData.writeId, false, false, repo2.serverClock));
                IndexedNode from = IndexedNode.from(transactionData.outputNode);
                Repo repo3 = (Repo) tertiaryView;
                DataSnapshot createDataSnapshot = InternalHelpers.createDataSnapshot(InternalHelpers.createReference(repo3, path2), from);
                arrayList2.add(new TransactionEvent(transactionData, createDataSnapshot));
                repo2.removeEventCallback(new ValueEventRegistration(repo2, transactionData.listener, QuerySpec.defaultQueryAtPath(path2)));
            }
            ArrayList arrayList3 = arrayList;
            repo2.pruneCompletedTransactions(repo2.transactionQueueTree.subTree(path));
            repo2.sendAllReadyTransactions();
            Repo repo4 = (Repo) tertiaryView;
            // Sync-tree events are posted before the per-transaction completion events, so
            // listeners see the new data first.
            repo4.postEvents(arrayList3);
            for (int i = 0; i < arrayList2.size(); i++) {
                repo2.postEvent((Runnable) arrayList2.get(i));
            }
        } else {
            // On code -1, entries in status 5 move to 6 and all others go back to 2. Any other
            // code moves every entry to 6 with the error attached. Either way the path's
            // transactions are rerun.
            if (fromErrorCode.getCode() == -1) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    TransactionData transactionData = (TransactionData) it2.next();
                    if (transactionData.status == 5) {
                        transactionData.status = 6;
                    } else {
                        transactionData.status = 2;
                    }
                }
            } else {
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    TransactionData transactionData2 = (TransactionData) it3.next();
                    transactionData2.status = 6;
                    transactionData2.error = fromErrorCode;
                }
            }
            repo2.rerunTransactions(path);
        }
    }

    /**
     * Inflated without a parent, so the root's layout_ attributes are not applied until the caller
     * attaches it. i always holds the id being looked up, so the error names the first missing
     * view. The root must be a LinearLayout.
     */
    public static ViewBindingHolder inflateBgMusicBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_select_bg_music, (ViewGroup) null, false);
        int i = R.id.bg_musics_view_pager;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.bg_musics_view_pager);
        if (viewPager != null) {
            i = R.id.pb_loading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
            if (progressBar != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    return new ViewBindingHolder((LinearLayout) view, viewPager, progressBar, tabLayout, 5);
                }
            }
        }
        // return null is reached only if throwNullPointer returns.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public static ViewBindingHolder inflateRecordingTopBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.group_recording_top_layout, (ViewGroup) null, false);
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tvDuration;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
        if (textView != null) {
            i = R.id.tvTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView2 != null) {
                // Resolves to the ViewGroup constructor: rootView and secondaryView both hold the
                // root, tertiaryView holds tvDuration and config holds tvTitle.
                return new ViewBindingHolder(linearLayout, linearLayout, textView, textView2, 21);
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public void setConfig(Predicate3 predicate) {
        config = predicate;
    }

    public void showRecordDialog(Context context, final TaggedDelegate delegate) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_fab_record_dialog, (ViewGroup) null);
        config = inflate;
        // config holds the inflated content, secondaryView the record row, tertiaryView the live
        // row and rootView the dialog.
        secondaryView = inflate != null ? (ConstraintLayout) inflate.findViewById(R.id.cl_record) : null;
        View view = (View) config;
        tertiaryView = view != null ? (ConstraintLayout) view.findViewById(R.id.cl_live) : null;
        rootView = new AlertDialog.Builder(context).create();
        if (rootView != null) {
            Window window = ((AlertDialog) rootView).getWindow();
            if (window != null) {
                // A transparent window background lets the content's own background shape show.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        if (secondaryView != null) {
            ((ConstraintLayout) secondaryView).setOnClickListener(new RecordDialogClickListener(delegate, this, 0));
        }
        if (tertiaryView != null) {
            ((ConstraintLayout) tertiaryView).setOnClickListener(new RecordDialogClickListener(delegate, this, 1));
        }
        if (rootView != null) {
            ((AlertDialog) rootView).show();
        }
        // Content is set after show(), since AlertDialog installs its own layout when first shown
        // and would replace an earlier view.
        if (config != null && rootView != null) {
            ((AlertDialog) rootView).setContentView((View) config);
        }
        if (rootView != null) {
            ((AlertDialog) rootView).setCanceledOnTouchOutside(true);
        }
    }

    public ViewBindingHolder(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Argument order differs from the ViewGroup overload: the first argument becomes config and
     * the second rootView. Calls whose static types fit both pick the ViewGroup one.
     */
    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.layoutType = i;
        this.rootView = obj2;
        this.secondaryView = obj3;
        this.tertiaryView = obj4;
        this.config = obj;
    }

    /**
     * The ImageView and RecyclerView are not kept.
     */
    public ViewBindingHolder(ConstraintLayout rootView, Button button, EditText editText, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.layoutType = 29;
        this.rootView = rootView;
        this.secondaryView = button;
        this.tertiaryView = editText;
        this.config = progressBar;
    }
}
