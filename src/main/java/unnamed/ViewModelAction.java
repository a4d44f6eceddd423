/*
 * Implements both the RxJava Func1 and the Kotlin Function1, so one object can act as a step in
 * either, and call only forwards to invoke. Kinds 0, 1 and 4 make blocking calls and return what
 * they fetch. Kinds 2, 3 and 5 write into the view model's LiveData with setValue, which must run
 * on the main thread.
 */
package unnamed;

import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.PurchaseData;
import com.elrinix.app.podcast.model.RechargeResult;
import com.elrinix.app.podcast.model.json.ProductListResult;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

/**
 * The steps of the recharge screen's requests. Kinds 4, 0 and 1 run on the io scheduler (the
 * golden-bean balance, the bean products, crediting a purchase); kinds 5, 3 and 2 take their
 * results on the main thread.
 */
public final class ViewModelAction implements Function1, Func1 {
    public final RechargeViewModel viewModel;
    public final int kind;

    public ViewModelAction(RechargeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        return invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        RechargeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                try {
                    // The checked IOException is rethrown unchecked because invoke declares none.
                    // Inside an Rx map, it reaches the subscriber as onError.
                    return LiveRoomPropertyHelper.fetchProductList();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            case 1: {
                PurchaseData data = (PurchaseData) value;
                RechargeResult result;
                try {
                    // execute() runs the request synchronously. body() is null for a non-success
                    // response, so result can be null here.
                    result = ApiClient.getApi().rechargeGodenBeanToElrinix(data.getProductId(), data.getPurchaseToken(), "android").execute().body();
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
                // The live room takes the new bean count from this event.
                if (result != null) {
                    EventBus.getDefault().post(new RechargeEvent(new LiveRoomUserProperty(result.getError(), result.getMessage(), result.getBeans())));
                }
                // This is logged whether or not a result came back.
                Logger.error("recharge to elrinix result = " + result);
                return result;
            }
            case 2: {
                RechargeResult result = (RechargeResult) value;
                Logger.error("recharge success: total golden beans = " + result);
                LiveRoomUserProperty property = (LiveRoomUserProperty) viewModel.balance.getValue();
                // Success needs a result with no error. For example, a result of 120 beans with a
                // balance present sets the count to 120 and posts the same object again. If the
                // balance is absent, null is posted.
                if (result != null && result.getError() == null) {
                    // The same object is set again so the balance observers see the new count.
                    if (property != null) {
                        property.setBeans(result.getBeans());
                    }
                    viewModel.balance.setValue(property);
                    AppUtils2.showToast("Recharged successfully.", App.context);
                } else {
                    // A null result posts a null error.
                    viewModel.getErrorLiveData().setValue(result != null ? result.getError() : null);
                    AppUtils2.showToast(" Recharge failed.", App.context);
                }
                // The purchase state is cleared on both paths.
                viewModel.purchaseState.setValue(null);
                return Unit.INSTANCE;
            }
            case 3:
                viewModel.productDetails.setValue((ProductListResult) value);
                return Unit.INSTANCE;
            case 4:
                return LiveRoomPropertyHelper.getUserProperty();
            default:
                // Kind 5 and any other unlisted kind set the balance and end loading.
                viewModel.balance.setValue((LiveRoomUserProperty) value);
                viewModel.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
