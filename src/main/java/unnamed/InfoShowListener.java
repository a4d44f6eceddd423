package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.model.json.CommonBean;

import kotlin.jvm.internal.Ref;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The supplement-profile dialog (TaggedDelegate.showSupplementUserInfoDialog): once it shows, its
 * positive button sends the nickname and email (MultiCaseFunction kind 12, which also stores them
 * on success) and closes the dialog when the server accepts them; an error message is shown as a
 * toast, and a failed request closes the dialog (CallbackDispatcher3's default arm). The request's
 * subscription is kept in subscriptionHolder.
 */
public final class InfoShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final TaggedDelegate dialogHolder;
    public final MultiTypeHolder owner;
    public final Ref.ObjectRef subscriptionHolder;
    public final Context context;
    public final EditText emailInput;
    public final EditText nicknameInput;

    public InfoShowListener(TaggedDelegate dialogHolder, MultiTypeHolder owner, Ref.ObjectRef subscriptionHolder, Context context, EditText emailInput, EditText nicknameInput) {
        this.dialogHolder = dialogHolder;
        this.owner = owner;
        this.subscriptionHolder = subscriptionHolder;
        this.context = context;
        this.emailInput = emailInput;
        this.nicknameInput = nicknameInput;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        MultiCaseFunction request = new MultiCaseFunction(context, nicknameInput, 12, emailInput);
        subscriptionHolder.element = Observable.just("")
                .map(value -> (CommonBean) request.invoke(value))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (CommonBean.isOk(bean)) {
                        dialogHolder.dismissDialog();
                    } else {
                        AppUtils2.showToastIfNotNull(context, bean != null ? bean.getError() : null);
                    }
                }, new CallbackDispatcher3(dialogHolder, 13));
    }
}
