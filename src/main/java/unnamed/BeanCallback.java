package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.model.json.CommonBean;

/**
 * Kind 0 takes a CommonBean (or hands any other answer on as it is); any other kind takes a Throwable and passes on its message, which may
 * be null.
 */
public final class BeanCallback implements Action1 {
    public final int kind;
    public final PodcastCountryCallback handler;

    public BeanCallback(PodcastCountryCallback handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // unnamed.ConsumerCallback2
    public final void call(Object obj) {
        PodcastCountryCallback podcastCountryCallback = this.handler;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof CommonBean)) { // the country list (users/getCountries) is no CommonBean
                    podcastCountryCallback.onSuccess(obj);
                    return;
                }
                CommonBean commonBean = (CommonBean) obj;
                // A bean carrying an error counts as a failure even though the call itself
                // returned.
                if (commonBean.getError() == null) {
                    podcastCountryCallback.onSuccess(commonBean);
                    return;
                } else {
                    podcastCountryCallback.onFailure(commonBean.getError());
                    return;
                }
            default:
                podcastCountryCallback.onFailure(((Throwable) obj).getMessage());
                return;
        }
    }
}
