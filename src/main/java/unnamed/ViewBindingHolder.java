/*
 * Holder whose four Object slots are shared by unrelated roles: as a ViewBinding it keeps a root
 * view and child views, with layoutType choosing the cast in getRoot; the setters put AES key and
 * IV sizes, a tag size, proxy and remote addresses and a password in the same slots; and
 * showRecordDialog keeps an AlertDialog and its views there. A slot's type depends on which method
 * last wrote it, so getRoot, getContentLayout or dismissDialog throw ClassCastException when it
 * holds another kind.
 */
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
import com.google.firebase.database.connection.RequestResultCallback;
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

public final class ViewBindingHolder implements ViewBinding {
    /**
     * Fixed per instance: 5 from inflateBgMusicBinding, 21 from inflateRecordingTopBinding, 29
     * from the six-view constructor, otherwise the value passed in.
     */
    public final int layoutType;
    public Object rootView;
    public Object secondaryView;
    public Object tertiaryView;
    public Object config;

    /**
     * Order is kept: root to rootView, then view, item and view1 to secondaryView, tertiaryView
     * and config.
     */
    public ViewBindingHolder(ViewGroup rootView, View view, Object item, View view1, int i) {
        this.layoutType = i;
        this.rootView = rootView;
        this.secondaryView = view;
        this.tertiaryView = item;
        this.config = view1;
    }

    /**
     * Dismisses only a showing dialog; any exception, including a ClassCastException when rootView
     * holds something other than an AlertDialog, is logged, and rootView is cleared either way so
     * a later call does nothing.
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

    /**
     * Casts rootView, so it throws ClassCastException unless a LinearLayout is stored there.
     */
    public LinearLayout getContentLayout() {
        return (LinearLayout) rootView;
    }

    @Override
    public View getRoot() {
        // Each case only casts rootView; values with no case, such as 0, 7, 8, 12, 23, 26, 28 and
        // 29, fall to default and expect a ConstraintLayout.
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

    public void setIvSize(int size) throws GeneralSecurityException {
        // Only 12 or 16 is accepted; 8, for example, throws GeneralSecurityException naming the
        // size. The boxed Integer replaces whatever secondaryView held.
        if (size == 12 || size == 16) {
            secondaryView = size;
        } else {
            throw new GeneralSecurityException(
                    String.format(
                            "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                            size));
        }
    }

    public void setKeySize(int size) throws InvalidAlgorithmParameterException {
        // Accepts 16, 24 or 32, the AES-128, AES-192 and AES-256 key lengths in bytes; storing it
        // overwrites rootView, so a dialog or root view kept there is lost.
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
        // Null is rejected through AppUtils.checkNotNullWithMessage, labelled proxyAddress, before
        // rootView is overwritten.
        AppUtils.checkNotNullWithMessage(inetSocketAddress, "proxyAddress");
        rootView = inetSocketAddress;
    }

    public void setTagSize() {
        // Takes no argument: the tag size is always 16.
        tertiaryView = 16;
    }

    public void setRemoteAddress(InetSocketAddress inetSocketAddress) {
        // Shares secondaryView with the IV size, so setting one replaces the other.
        secondaryView = inetSocketAddress;
    }

    public void setPassword(String str) {
        tertiaryView = str;
    }

    public static ViewBindingHolder inflateBgMusicBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_select_bg_music, (ViewGroup) null, false);
        // i tracks the id being looked up, so a failed lookup reports the first missing view;
        // checks run pager, progress bar, then tab layout.
        int i = R.id.bg_musics_view_pager;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.bg_musics_view_pager);
        if (viewPager != null) {
            i = R.id.pb_loading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading);
            if (progressBar != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                if (tabLayout != null) {
                    // Resolves to the ViewGroup constructor: LinearLayout root to rootView, pager
                    // to secondaryView, progress bar to tertiaryView, tab layout to config.
                    return new ViewBindingHolder((LinearLayout) view, viewPager, progressBar, tabLayout, 5);
                }
            }
        }
        // getResourceName turns the saved id into its resource name for the message.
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
                // The root LinearLayout fills both rootView and secondaryView; duration and title
                // go to tertiaryView and config, and type 21 makes getRoot cast to LinearLayout.
                return new ViewBindingHolder(linearLayout, linearLayout, textView, textView2, 21);
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Reuses all four slots: config holds the inflated content, secondaryView and tertiaryView the
     * record and live rows, rootView the new AlertDialog; listeners get this holder, with 0 for
     * record and 1 for live.
     */
    public void showRecordDialog(Context context, final TaggedDelegate delegate) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_fab_record_dialog, (ViewGroup) null);
        config = inflate;
        secondaryView = inflate != null ? (ConstraintLayout) inflate.findViewById(R.id.cl_record) : null;
        View view = (View) config;
        tertiaryView = view != null ? (ConstraintLayout) view.findViewById(R.id.cl_live) : null;
        rootView = new AlertDialog.Builder(context).create();
        if (rootView != null) {
            Window window = ((AlertDialog) rootView).getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the dialog window's own frame is not
                // painted behind the content.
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
        // The content view is set after show, because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        if (config != null && rootView != null) {
            ((AlertDialog) rootView).setContentView((View) config);
        }
        if (rootView != null) {
            ((AlertDialog) rootView).setCanceledOnTouchOutside(true);
        }
    }

    /**
     * For the setter uses; every slot stays null until a setter or showRecordDialog fills it.
     */
    public ViewBindingHolder(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Arguments are rotated: the first goes to config, the next three to rootView, secondaryView
     * and tertiaryView.
     */
    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.layoutType = i;
        this.rootView = obj2;
        this.secondaryView = obj3;
        this.tertiaryView = obj4;
        this.config = obj;
    }

    /**
     * Type 29 has no getRoot case, so the default ConstraintLayout cast matches this root.
     */
    public ViewBindingHolder(ConstraintLayout rootView, Button button, EditText editText, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.layoutType = 29;
        this.rootView = rootView;
        this.secondaryView = button;
        this.tertiaryView = editText;
        this.config = progressBar;
    }
}
