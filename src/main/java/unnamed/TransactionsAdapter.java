/*
 * Binds each GoldenBeanTransaction to one golden_bean_transaction_item row. BaseQuickAdapter calls
 * convert for every item it shows.
 */
package unnamed;

import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.GoldenBeanTransaction;

/** Rows of the golden bean transactions list: what it was for, the bean count and the time. */
public final class TransactionsAdapter extends BaseQuickAdapter<GoldenBeanTransaction, BaseViewHolder> {

    public TransactionsAdapter() {
        super(R.layout.golden_bean_transaction_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldenBeanTransaction item) {
        // The object name is preferred, and the type is used when the name is null. The next line
        // shows an empty title when both are null.
        String what = item.getObjectName() != null ? item.getObjectName() : item.getType();
        helper.setText(R.id.tv_transaction_title, what != null ? what : "");
        helper.setText(R.id.tv_transaction_count, String.valueOf(item.getGoldenBeanCount()));
        // DateFormat.format reads the timestamp as epoch milliseconds, with HH giving a 24-hour
        // clock.
        helper.setText(R.id.tv_transaction_time, DateFormat.format("yyyy-MM-dd HH:mm", item.getTimestamp()));
    }
}
