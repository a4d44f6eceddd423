/*
 * Kotlin one-argument callback whose four stored objects are read differently by mode. Mode 0
 * takes a list of effect names, refills the controller's items, and builds and shows a four-column
 * bottom-sheet grid with click, long-click, close and dismiss handlers, storing the dialog on the
 * controller. Any other mode sends a synchronous change-email request and caches the user name
 * when it succeeds. In mode 0 the field names do not match their roles: context holds the
 * item-click callback and email holds the long-click observer.
 */
package unnamed;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavControllerImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.ArrayList;
import java.util.List;

public final class ContextualInvoker implements Function1 {
    public final Object viewModel;
    public final Object context;
    public final Object text;
    public final Object email;

    /**
     * 0 selects the effect dialog; every other value, including the 2 set by the four-argument
     * constructor, selects the email change.
     */
    public final int mode;

    /**
     * Fixes mode 2, so invoke takes the email-change branch.
     */
    public ContextualInvoker(ContextLoader contextLoader, Context context, String name, String email) {
        super();
        this.mode = 2;
        this.viewModel = contextLoader;
        this.context = context;
        this.text = name;
        this.email = email;
    }

    @Override
    public Object invoke(Object value) {
        // Exceptions, including checked ones from the network call, are rethrown unchanged through
        // sneakyThrow.
        try {
            Object viewModel = this.viewModel;
            Object context = this.context;
            Object text = this.text;
            Object email = this.email;
            switch (mode) {
                case 0: {
                    EffectListController effectListController = (EffectListController) viewModel;
                    String titleString = (String) text;
                    Function0 itemClickedCallback = (Function0) context;
                    LiveAudioObserver itemLongClickedCallback = (LiveAudioObserver) email;
                    List<String> it = (List<String>) value;
                    Logger3.d("initEffectFiles finished strings:%s", it);

                    ArrayList items = effectListController.items;
                    // Clearing and then adding all replaces the items; the same list is handed to
                    // the adapter later.
                    items.clear();
                    items.addAll(it);

                    Context dialogContext = effectListController.context;
                    View view = LayoutInflater.from(dialogContext).inflate(R.layout.dialog_live_effect, null);
                    // When inflation gives null, the recycler view, title and close button are
                    // left as they were.
                    if (view != null) {
                        effectListController.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
                        ((TextView) view.findViewById(R.id.tv_title)).setText(titleString);
                        ((ImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new ActionClickListener(effectListController, 2));
                    }

                    RecyclerView recyclerView = effectListController.recyclerView;
                    if (recyclerView != null) {
                        // Grid of 4 columns.
                        recyclerView.setLayoutManager(new GridLayoutManager(dialogContext, 4));
                    }

                    LiveEffectAdapter effectAdapter = new LiveEffectAdapter(effectListController);
                    effectListController.adapter = effectAdapter;

                    // The recycler view field is read again because it may have just been set from
                    // the inflated view.
                    recyclerView = effectListController.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(effectAdapter);
                    }

                    BaseQuickAdapter quickAdapter = effectListController.adapter;
                    if (quickAdapter != null) {
                        // Clicks go to ActionDispatcher mode 6 with the click callback, long
                        // clicks to mode 7 with the observer.
                        quickAdapter.setOnItemClickListener(new ActionDispatcher(6, effectListController, itemClickedCallback));
                    }

                    quickAdapter = effectListController.adapter;
                    if (quickAdapter != null) {
                        quickAdapter.setOnItemLongClickListener(new ActionDispatcher(7, effectListController, itemLongClickedCallback));
                    }

                    quickAdapter = effectListController.adapter;
                    if (quickAdapter != null) {
                        quickAdapter.setNewData(items);
                    }

                    // Tapping outside closes the sheet; the dismiss handler receives the
                    // controller.
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(dialogContext, R.style.NoCoverBottomSheetStyle);
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    Window window = bottomSheetDialog.getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }

                    bottomSheetDialog.setOnShowListener(new DialogShowListener(view, 4));
                    bottomSheetDialog.setOnDismissListener(new DialogDismissHandler(effectListController, 9));
                    bottomSheetDialog.show();
                    // The dialog is stored on the controller only after show() has been called.
                    effectListController.dialog = bottomSheetDialog;

                    return Unit.INSTANCE;
                }
                default: {
                    ContextLoader contextLoader = (ContextLoader) viewModel;
                    Context appContext = (Context) context;
                    String userName = (String) text;
                    String newEmail = (String) email;
                    String password = (String) value;
                    contextLoader.client.getValue();
                    // The request runs synchronously on the calling thread and may return a null
                    // body.
                    CommonBean commonResponse = ApiClient.getService().requestChangeEmail(userName, newEmail).execute().body();
                    // The user name is cached only when a body arrived with a null error; the
                    // response is returned either way, possibly null.
                    if (commonResponse != null && commonResponse.getError() == null) {
                        TokenStorage.putString(appContext, "user_name", userName);
                    }

                    return commonResponse;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Note the argument order: text comes before context, unlike the field order.
     */
    public ContextualInvoker(Object viewModel, Object text, Object context, Object email, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.text = text;
        this.context = context;
        this.email = email;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
