/*
 * Packs several unrelated callbacks into one Function1. The caseId fixed at construction picks the
 * branch of invoke, and the target object is the receiver that branch casts and acts on. Some
 * branches compute a value from the argument, such as a descriptor element label or a response
 * body. The rest push a result into a view model, a callback or an activity's list and return
 * Unit. A target or argument of the wrong type for the chosen case fails with a
 * ClassCastException, and every throwable leaves invoke unchanged through the rethrow helper.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.model.GoldenBeanTransaction;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.model.json.TransactionPage;
import com.elrinix.app.podcast.ui.transactions.TransactionsListActivity;

import java.util.ArrayList;
import java.util.List;

public final class CaseDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it never changes after construction, so one instance always
     * behaves the same way.
     */
    public final int caseId;
    /**
     * Receiver for the selected case. Its expected type differs per case (a descriptor, a view
     * model, a callback, an activity) and is only checked by the cast inside that case.
     */
    public final Object target;

    public CaseDispatcher(Object obj, int index) {
        caseId = index;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wraps all cases so that any throwable, checked or not, passes through rethrow$ and
        // reaches the caller as thrown, without being wrapped.
        try {
            int caseId = this.caseId;
            Unit result = null;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (caseId) {
                case 0:
                    {
                        // Builds a label for one element of a serial descriptor from its index: an
                        // element named id whose descriptor has serial name kotlin.Int yields "id:
                        // kotlin.Int".
                        SerialDescriptor descriptor = (SerialDescriptor) target;
                        int index = (Integer) obj;
                        return descriptor.getElementName(index) + ": "
                                + descriptor.getElementDescriptor(index).getSerialName();
                    }
                case 8:
                    {
                        // A scheduled group recording's start (its list's menu) is handed its view model's own result.
                        if (target instanceof LiveTaskViewModel) {
                            ((LiveTaskViewModel) target).showLoading(false);
                            ((LiveTaskViewModel) target).startResult.setValue((StartLiveShowResult) obj);
                            return unit;
                        }
                        // Any other target is taken as a MyLiveViewModel. Here the result is
                        // published before loading is switched off, while the branch above
                        // switches loading off first.
                        MyLiveViewModel viewModel = (MyLiveViewModel) target;
                        StartLiveShowResult showResult = (StartLiveShowResult) obj;
                        viewModel.taskSearchResult.setValue(showResult);
                        viewModel.showLoading(false);
                        Logger.debug("start live show ok: " + showResult);
                        return unit;
                    }
                case 9:
                    {
                        DispatchingApiCallback handler = (DispatchingApiCallback) target;
                        LiveBackgroundBean bean = (LiveBackgroundBean) obj;
                        // Logs the bean before any check, so a null result is also recorded.
                        Logger.debug("upload live theme upload last finish: result = " + bean);
                        // A null bean, a bean with an error and a bean with an empty or null image
                        // all end in onFailure(null); only a non-empty image reaches
                        // onSuccess.
                        if (bean != null && bean.getError() == null) {
                            if (!TextUtils.isEmpty(bean.getBackgroundImage())) {
                                handler.onSuccess(bean.getBackgroundImage());
                            } else {
                                handler.onFailure(null);
                            }
                        } else {
                            handler.onFailure(null);
                        }
                        return unit;
                    }
                case 10:
                    {
                        // Same labelling as case 0: the element name at the given index, a colon
                        // and a space, then that element's serial name.
                        SerialDescriptor descriptor = (SerialDescriptor) target;
                        int index = (Integer) obj;
                        return descriptor.getElementName(index) + ": "
                                + descriptor.getElementDescriptor(index).getSerialName();
                    }
                case 20:
                    {
                        // Applies one page of transactions to the activity's list, and the offset
                        // decides replace versus append. A page at offset 0 with 10 items replaces
                        // the adapter data, a page at offset 20 with 10 items appends them, and a
                        // null offset is treated like a non-zero one.
                        TransactionsListActivity activity = (TransactionsListActivity) target;
                        TransactionPage page = (TransactionPage) obj;
                        int stable = TransactionsListActivity.$stable;
                        Logger2 logger = Logger.tagged;
                        logger.tag("TransactionsListActivity");
                        Integer offset = page.getOffset();
                        Boolean hasMore = page.getHasMore();
                        List<GoldenBeanTransaction> transactions = page.getTransactions();
                        logger.debug(
                                "transactions list activity transaction page offset = %d, has more = %b,size = %d",
                                offset, hasMore, transactions != null ? Integer.valueOf(transactions.size()) : null);
                        // An error is shown in a dialog but does not stop the page from being
                        // applied; the list and refresh state are still updated below.
                        if (page.getError() != null) {
                            activity.showInfoDialog(page.getError());
                        }
                        List<GoldenBeanTransaction> pageTransactions = page.getTransactions();
                        // A null transaction list counts as empty, so only a page with at least
                        // one item touches the adapter data.
                        if ((pageTransactions != null ? pageTransactions.size() : 0) > 0) {
                            Integer pageOffset = page.getOffset();
                            if (pageOffset == null || pageOffset.intValue() != 0) {
                                BaseQuickAdapter adapter = activity.adapter;
                                if (adapter == null) {
                                    // throwUninitializedPropertyAccessException always throws, so
                                    // the throw null after it is never reached; the same guard
                                    // precedes every adapter and binding read in this case.
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                List<GoldenBeanTransaction> newTransactions = page.getTransactions();
                                newTransactions.getClass();
                                adapter.addData(newTransactions);
                            } else {
                                BaseQuickAdapter adapter = activity.adapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                List<GoldenBeanTransaction> newTransactions = page.getTransactions();
                                newTransactions.getClass();
                                adapter.setNewData(newTransactions);
                            }
                        } else {
                            Integer pageOffset = page.getOffset();
                            // An empty first page (offset exactly 0) shows the empty view; an
                            // empty later page, or one with a null offset, leaves the list as it
                            // is.
                            if (pageOffset != null && pageOffset.intValue() == 0) {
                                activity.showEmptyView();
                            }
                        }
                        Integer pageOffset = page.getOffset();
                        // Load-more state is only updated for pages not at offset 0. hasMore TRUE
                        // calls loadMoreComplete, while FALSE or null calls loadMoreEnd.
                        if (pageOffset == null || pageOffset.intValue() != 0) {
                            boolean more = Intrinsics.areEqual(page.getHasMore(), Boolean.TRUE);
                            BaseQuickAdapter adapter = activity.adapter;
                            if (more) {
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adapter.loadMoreComplete();
                            } else {
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adapter.loadMoreEnd();
                            }
                        }
                        ActivityListBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Stops the pull-to-refresh spinner only if it is running.
                        if (((SwipeRefreshLayout) binding.refreshLayout).isRefreshing()) {
                            ActivityListBinding currentBinding = activity.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((SwipeRefreshLayout) currentBinding.refreshLayout).setRefreshing(false);
                        }
                        return unit;
                    }
                case 22:
                    {
                        BooleanCallback holder = (BooleanCallback) target;
                        Boolean value = (Boolean) obj;
                        // getClass throws NullPointerException on a null Boolean before it reaches
                        // the callback, so onToggled only sees true or false.
                        value.getClass();
                        holder.onToggled(value);
                        return unit;
                    }
                case 23:
                    {
                        String email = (String) obj;
                        // Calls execute on the request and returns the body of its response as
                        // this function's result.
                        return ApiClient.getService().requestResendEmail().execute().body();
                    }
                // No caller builds a caseId outside its cases (the tabs-fragment arm that stood here had
                // no builder and no declared class).
                default:
                    // Any caseId without a branch fails here instead of returning a value.
                    throw new IllegalStateException("no case " + caseId);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw never completes; writing it as a throw just
            // ends the catch block.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given throwable as unchecked. Because T is erased at runtime the cast does
     * nothing, so a checked exception escapes a method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
