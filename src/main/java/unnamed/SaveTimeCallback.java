/*
 * Handles both outcomes of sending saved listening time for ListeningLevelActivity, chosen by
 * type: 0 takes the success result and any other value takes the error.
 */
package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;

public final class SaveTimeCallback implements Action1 {

    public final int type;
    public final ListeningLevelActivity activity;

    public SaveTimeCallback(ListeningLevelActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        int type = this.type;
        ListeningLevelActivity activity = this.activity;
        switch (type) {
            case 0: {
                // Both branches set sendTimeFinished, so it marks that the request ended, not that
                // it succeeded; an object of the wrong kind for the type fails the cast.
                CommonBean result = (CommonBean) o;
                activity.sendTimeFinished = true;
                Logger4.d("send saved time success, result = %s", result);
                return;
            }
            default: {
                Throwable error = (Throwable) o;
                activity.sendTimeFinished = true;
                Logger4.d("send saved time failed, msg = %s", error);
                return;
            }
        }
    }
}
