/*
 * View model for the live-show pages. It keeps one categories list and one loading flag, plus
 * per-key maps of LiveData for task lists, raw results, loading flags and errors, where each entry
 * is created on its first request. loadShows runs the task-list fetch on the background scheduler
 * and delivers the outcome on the main thread, keyed by the caller's string. fetchCategories
 * returns a stream for the caller to subscribe to, rather than subscribing itself.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.LiveCategory;
import com.elrinix.app.podcast.model.LiveCategoryResult;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import java.util.ArrayList;
import java.util.List;

public final class LiveShowsViewModel2 extends ViewModelBase {

    public final CacheWriter showRepository = CacheWriter.INSTANCE ;

    public final FollowHelper eventBus = new FollowHelper() ;

    public final MutableLiveData<List<LiveCategory>> shows = new MutableLiveData( new ArrayList() ) ;

    public final MutableLiveData<Boolean> loading = new MutableLiveData( false ) ;

    /**
     * Each string key gets its own LiveData, created lazily by the getters below, so pages
     * observing different keys don't share state.
     */
    public final ArrayMap<String, MutableLiveData<List<LiveTask>>> currentShowLists = new ArrayMap() ;

    public final ArrayMap<String, MutableLiveData<LiveTaskListResult>> showLiveData = new ArrayMap() ;

    public final ArrayMap<String, MutableLiveData<Boolean>> loadingStates = new ArrayMap() ;

    public final ArrayMap errorStates = new ArrayMap() ;

    /** One-off events for the show list pages: a failed request's message. */
    public final MutableLiveData<String> singleEvent = new MutableLiveData() ;

    public LiveShowsViewModel2() {
        Logger3.error( "live shows list view model" ) ;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData( String str )
    {
        // getClass() works as a null check here: a null key throws NullPointerException before the
        // map is used.
        str.getClass() ;
        ArrayMap map = loadingStates ;
        if( map.get( str ) == null )
        {
            // A new key starts in the loading state (true).
            map.put( str, new MutableLiveData( true ) ) ;
        }
        // Reading back after the put returns the same instance on every call, so all observers of
        // a key share one LiveData.
        Object obj = map.get( str ) ;
        obj.getClass() ;

        return (MutableLiveData) obj ;
    }

    public final MutableLiveData<LiveTaskListResult> getShowLiveData( String str )
    {
        str.getClass() ;
        ArrayMap map = showLiveData ;
        if( map.get( str ) == null )
        {
            map.put( str, new MutableLiveData() ) ;
        }
        Object obj = map.get( str ) ;
        obj.getClass() ;

        return (MutableLiveData) obj ;
    }

    public final MutableLiveData<List<LiveTask>> getCurrentShowListLiveData( String str )
    {
        str.getClass() ;
        ArrayMap map = currentShowLists ;
        if( map.get( str ) == null )
        {
            Logger3.debug( "init current show list : %s", str ) ;
            // A new list key starts with an empty list rather than null.
            map.put( str, new MutableLiveData( new ArrayList() ) ) ;
        }
        Object obj = map.get( str ) ;
        obj.getClass() ;

        return (MutableLiveData) obj ;
    }

    public final ArrayMap getErrorStates()
    {
        return errorStates ;
    }

    public final void loadShows( int i, int i2, String str )
    {
        str.getClass() ;
        // The loading flag is set with setValue before the request is scheduled, so loadShows must
        // be called on the main thread.
        getLoadingLiveData( str ).setValue( true ) ;
        Observable source = new ValueSingle( "" ) ;
        LiveTaskListFunction taskListFunction = new LiveTaskListFunction( this, i, i2, str ) ;

        // The fetch function runs inside map on the background scheduler, and its result is
        // observed on the main thread.
        Observable scheduled = source
                .map( new AdapterCallbackDispatcher( taskListFunction, 27 )::callForResult )
                .subscribeOn( SchedulerProvider.getInstance().backgroundScheduler )
                .observeOn( AndroidSchedulers.mainThread() ) ;
                ActionLambda action = new ActionLambda( this, str, i, 2 ) ;

                // The success and failure handlers both get this key, and the subscription is
                // registered through addDisposable.
                addDisposable( scheduled.subscribe( new AdapterCallbackDispatcher( action, 28 ), new ActionDispatcher( 9, this, str ) ) ) ;
    }

    /** A failed request: its message goes to the list pages as a one-off event. */
    public final void handleError( Throwable throwable )
    {
        singleEvent.setValue( throwable.getLocalizedMessage() ) ;
    }

    /** The one-off error events, as the list pages read them. */
    public final MutableLiveData<String> getErrorMessage()
    {
        return singleEvent ;
    }

    /**
     * Exceptions take the same path as other throwables and end up as a one-off message.
     */
    public final void onError( Exception error )
    {
        handleError( error ) ;
    }

    /**
     * The live categories (cache, else server) as a one-value stream; run it off the main thread.
     * A failed load ends the stream with its error.
     */
    public final Observable<List<LiveCategory>> fetchCategories()
    {
        return new ValueSingle<Integer>( 0 ).map( it -> {
            LiveCategoryResult result = (LiveCategoryResult) new LiveCategoriesLoader( this, 0 ).invoke( it ) ;
            if( result == null || result.getError() != null )
            {
                throw new IllegalStateException( result != null ? result.getError() : "no live categories" ) ;
            }
            List<LiveCategory> categories = result.getCategories() ;
            return categories != null ? categories : new ArrayList<LiveCategory>() ;
        } ) ;
    }
}
