/*
 * Passes the context to ApiCallback and ignores both the delivered CommonBean and any error
 * message, so the call's outcome is dropped.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.json.CommonBean;

public final class CommonBeanObserver extends ApiCallback<CommonBean> {

    public CommonBeanObserver(Context context) {
        super(context);
    }

    @Override
    public final void onNext(CommonBean commonBean) {
        //do nothing
    }

    @Override
    public final void onError(String err) {
        //do nothing
    }
}
