/*
 * Single callback class whose behaviour under each Task, Rx, activity-result and list-click
 * interface is picked by the kind number given at construction. Task failure and completion
 * callbacks only log a message naming a history operation; kinds 10 and 11 stay silent, and
 * unmatched kinds fall to the played-episode removal text. call handles Rx values: most kinds log
 * the value as a Throwable, while 22 caches countries JSON and 23 clears cached keys.
 * callForResult either runs a token check or loads followed podcasts. The static throw helpers
 * build an IllegalArgumentException message by concatenating their parts.
 */
package unnamed;

import android.view.View;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.PodcastCountriesResult;

import java.util.List;

public final class MultiPurposeHandler implements
OnFailureListener, OnCompleteListener, OnSuccessListener, ActivityResultHandler,
BaseQuickAdapter.OnItemClickListener,
rx.functions.Action1
 {

    /**
     * Selects the branch in every callback; values no case lists take that switch's default.
     */
    public final int kind;

    public MultiPurposeHandler(int kind) {
        this.kind = kind;
    }
    public MultiPurposeHandler(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 7:
                Logger.d("clear all history: failure " + e);
                break;
            case 10:
                break;
            case 12:
                Logger.d("delete one play history: failed, " + e);
                break;
            case 14:
                Logger.d("clear position to 0: failure");
                break;
            case 16:
                Logger.d("add one played episode: failure");
                break;
            default:
                Logger.d("remove one played episode: failure");
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 8:
                Logger.d("clear all history: complete");
                break;
            case 11:
                break;
            case 13:
                Logger.d("delete one play history: complete");
                break;
            case 15:
                Logger.d("clear position to 0: done");
                break;
            case 17:
                Logger.d("add one played episode: done");
                break;
            default:
                Logger.d("remove one played episode: done");
                break;
        }
    }

    /**
     * Always throws; ("size ", 1.5f, " too big") gives the message "size 1.5 too big".
     */
    public static void throwWithFloat(String prefix, float value, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString());
    }

    @Override
    public void onSuccess(Object result) {
        // A success value that is neither null nor a Void throws ClassCastException from this
        // cast.
        Void voidResult = (Void) result;
    }

    /**
     * value is cast by kind, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public void call(Object value) {
        Throwable throwable;
        switch (this.kind) {
            case 2:
                throwable = (Throwable) value;
                Logger.e("error: %s", new Object[]{throwable});
                break;
            case 6:
                Throwable error = (Throwable) value;
                Logger.e(SharedUtils.concatWithThrowable("error: ", error));
                break;
            case 20:
                PlayPosition position = (PlayPosition) value;
                break;
            case 21: {
                Object[] args = {(Throwable) value};
                Logger2 tree = Logger.tree;
                tree.tag("PodcastCommentActivity");
                tree.error(null, "request profile error = %s", args);
                break;
            }
            case 22: {
                PodcastCountriesResult countriesResult = (PodcastCountriesResult) value;
                String json = new Gson().toJson(countriesResult);
                Analytics.getInstance().put(604800, "podcast_countries_result", json);
                break;
            }
            case 23: {
                CommonBean bean = (CommonBean) value;
                Logger.d("doOnNext");
                // All removals share one try, so an exception on an earlier key skips the later
                // ones; the error is logged, not rethrown.
                try {
                    Analytics.getInstance().remove("podcast_countries_result");
                    Analytics.getInstance().remove("all_categories_cache_timeout");
                    Analytics.getInstance().remove("com.elrinix.all.topics.timeout");
                    Analytics.getInstance().remove("all_stations_cache_timeout");
                    Analytics.getInstance().remove("homepage_data_update_time");
                    Analytics.getInstance().remove("trending_podcasts_ids_key");
                    Analytics.getInstance().remove("trending_categories_key");
                } catch (Exception e) {
                    Logger.e("error: %s", e);
                }
                break;
            }
            case 25: {
                Object[] args = {(Throwable) value};
                Logger2 tree = Logger.tree;
                tree.tag("PodcasterCenterActivity");
                tree.error(null, "load logo and bg palette bean error = %s", args);
                break;
            }
            // Every kind not listed above, including kinds meant for other interfaces, casts the
            // value to Throwable and logs it under the SelectPlaylistActivity tag.
            default: {
                Object[] args = {(Throwable) value};
                Logger2 tree = Logger.tree;
                tree.tag("SelectPlaylistActivity");
                tree.error(null, "select play list activity refresh data error = %s", args);
                break;
            }
        }
    }

    @Override
    public Object callForResult(Object argument) {
        switch (this.kind) {
            case 1: {
                Integer value = (Integer) argument;
                CommonBean bean;
                try {
                    bean = ApiClient.getService().checkToken("").execute().body();
                } catch (Exception e) {
                    Logger.e(StringConcat.concat("checkToken error: ", e.getMessage()));
                    bean = new CommonBean();
                    bean.setError(e.getLocalizedMessage());
                }
                if (bean == null) {
                    bean = new CommonBean();
                    bean.setError("checkToken: empty response");
                }
                Logger.d("checkToken: " + bean);
                return bean;
            }
            default: {
                String input = (String) argument;
                List list;
                try {
                    // Any other kind casts the argument to String without reading it and returns
                    // the followed-podcasts list, or null when loading throws.
                    list = DatabaseManager.getFollowingPodcasts();
                } catch (Exception e) {
                    Logger.e("error: %s", e);
                    list = null;
                }
                return list;
            }
        }
    }

    /**
     * Appends the suffix to the caller's builder, so that builder is changed before the throw.
     */
    public static void throwFromBuilder(StringBuilder builder, Object suffix) {
        builder.append(suffix);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * The message is the four parts joined with no separator.
     */
    public static void throwWithParts(String first, Object second,
                                      Object third, Object fourth) {
        String result = new StringBuilder(first)
            .append(second)
            .append(third)
            .append(fourth)
            .toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * Same behaviour as throwWithFloat: prefix, float and suffix joined into the exception
     * message.
     */
    public static void throwFormatted(String prefix, float value, Object suffix) {
        throw new IllegalArgumentException(
            new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString());
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // Only the position is logged, behind the "item clicked: " prefix.
        Logger.d(StringFormatter2.prefixed(position, "item clicked: "));
    }
}
