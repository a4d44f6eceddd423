/*
 * Adapts an Rx action to a CommonBeanHandler. Type 0 treats the value as a CommonBean and sends it
 * to onResult, or to onError with the bean's error when that error is set. Any other type treats
 * the value as a Throwable and reports its localized message.
 */
package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class CommonBeanDispatcher implements Action1 {
   public final int type;
   public final CommonBeanHandler handler;

   public CommonBeanDispatcher(CommonBeanHandler handler, int type) {
      this.type = type;
      this.handler = handler;
   }

   @Override
   public final void call(Object value) {
      int type = this.type;
      CommonBeanHandler handler = this.handler;
      // type 0 receives a response bean, any other type receives a failure
      switch (type) {
         case 0: {
            CommonBean bean = (CommonBean) value;
            // A null bean reaches neither handler method.
            if (bean != null && bean.getError() == null) {
               handler.onResult(bean);
            } else if (bean != null) {
               handler.onError(bean.getError());
            }
            return;
         }
         default:
            handler.onError(((Throwable) value).getLocalizedMessage());
            return;
      }
   }
}
