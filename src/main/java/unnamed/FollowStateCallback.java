/*
 * Handles the results of requests made for a live item details dialog, with kind choosing the
 * branch: 1 handles a follow reply, 2 shows a follow error, 3 stores a loaded live task, and any
 * other value handles a failed load. Branch 3 and the default branch both hide the progress bar,
 * and branches 1 and 3 redraw the dialog through bindDetails. loadFollowState sets the dialog's
 * followed flag from a database lookup, and it needs presenter.liveTask to be non-null.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.LiveTaskResult;

public final class FollowStateCallback implements Action1 {
    public final int kind;
    public final LiveItemDetailsDialog presenter;

    public FollowStateCallback(LiveItemDetailsDialog presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void call(Object t) {
        int kind = this.kind;
        LiveItemDetailsDialog presenter = this.presenter;
        switch (kind) {
            case 1:
                CommonBean response = (CommonBean) t;
                Context activityContext = presenter.context;
                // On success the local followed flag is flipped instead of read from the reply,
                // and a toast appears only when the flip makes it true. A reply carrying an error
                // shows that error in a dialog, and a null reply does nothing.
                if (response != null && response.getError() == null) {
                    presenter.followed = !presenter.followed;
                    if (presenter.followed) {
                        AppUtils2.toastStringRes(R.string.follow_pdc_for_live, activityContext);
                    }
                    presenter.bindDetails();
                } else if (response != null) {
                    AppUtils2.showMessageDialog(presenter.context, response.getError());
                }
                break;
            case 2:
                AppUtils2.showMessageDialog(presenter.context, ((Throwable) t).getLocalizedMessage());
                break;
            case 3:

                LiveTaskResult contentEpisodesResult = (LiveTaskResult) t;
                Logger3.d("request episode info success: %s", contentEpisodesResult);

                // A null or failed result keeps the previous liveTask, yet the progress bar is
                // still hidden and the details are redrawn from the old data.
                if (contentEpisodesResult != null && contentEpisodesResult.getError() == null) {
                    presenter.liveTask = contentEpisodesResult.getLiveTask();
                }

                presenter.progressBar.setVisibility(View.GONE);
                presenter.bindDetails();
                break;
            default:

                // t must be a Throwable here, or the cast fails before the progress bar is hidden.
                Throwable error = (Throwable) t;
                presenter.progressBar.setVisibility(View.GONE);
                Logger3.e("error: %s", error);
                break;
        }
    }

    /**
     * Treats the presence of a FollowingUser row with the profile's id as followed; with no
     * profile, the flag is reset to false. It always returns null, and any throwable, checked ones
     * included, escapes through rethrowUnchecked.
     */
    public Object loadFollowState(Object value) {
        try {
            boolean followed = false;
            LiveItemDetailsDialog presenter = this.presenter;
            UserProfile user = presenter.liveTask.getUserProfile();
            if (user != null) {
                FollowingUser following = DatabaseManager.getDbUtils().findById(FollowingUser.class, user.getId());
                followed = following != null;
                Logger3.d(StringFormatter2.concat("have followed one profile: ", followed));
            }
            Logger3.d(StringFormatter2.concat("have followed one profile: ", followed));
            presenter.followed = followed;
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
