package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/**
 * Each map lazily holds one LiveData per string key, created on first request.
 */
public final class LiveShowsViewModel2 extends ViewModelBase {

    public final CacheWriter showRepository = CacheWriter.INSTANCE ;

    public final FollowHelper eventBus = new FollowHelper() ;

    public final MutableLiveData shows = new MutableLiveData( new ArrayList() ) ;

    public final MutableLiveData loading = new MutableLiveData( false ) ;

    public final ArrayMap currentShowLists = new ArrayMap() ;

    public final ArrayMap showLiveData = new ArrayMap() ;

    public final ArrayMap loadingStates = new ArrayMap() ;

    public final ArrayMap errorStates = new ArrayMap() ;

    public LiveShowsViewModel2() {
        Logger3.error( "live shows list view model" ) ;
    }

    /**
     * A new key starts as loading (true) until a result or error arrives.
     */
    public final MutableLiveData getLoadingLiveData( String str )
    {
        // getClass() acts as a null check and throws NullPointerException when str is null.
        str.getClass() ;
        ArrayMap map = loadingStates ;
        if( map.get( str ) == null )
        {
            map.put( str, new MutableLiveData( true ) ) ;
        }
        Object obj = map.get( str ) ;
        obj.getClass() ;

        return (MutableLiveData) obj ;
    }

    public final MutableLiveData getShowLiveData( String str )
    {
        str.getClass() ;
        ArrayMap map = showLiveData ;
        if( map.get( str ) == null )
        {
            // Unlike the other maps, this LiveData starts with no value.
            map.put( str, new MutableLiveData() ) ;
        }
        Object obj = map.get( str ) ;
        obj.getClass() ;

        return (MutableLiveData) obj ;
    }

    public final MutableLiveData getCurrentShowListLiveData( String str )
    {
        str.getClass() ;
        ArrayMap map = currentShowLists ;
        if( map.get( str ) == null )
        {
            Logger3.debug( "init current show list : %s", str ) ;
            // A new key starts with an empty list, never null.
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

    /**
     * Marks the key as loading, runs the task on the background scheduler and delivers the result
     * on the zf.a() scheduler. The subscription is registered through addDisposable.
     */
    public final void loadShows( int i, int i2, String str )
    {
        str.getClass() ;
        getLoadingLiveData( str ).setValue( true ) ;
        Observable source = new ValueSingle( "" ) ;
        LiveTaskListFunction taskListFunction = new LiveTaskListFunction( this, i, i2, str ) ;

        Observable scheduled = source
                .map( new AdapterCallbackDispatcher( taskListFunction, 27 )::callForResult )
                .subscribeOn( SchedulerProvider.getInstance().backgroundScheduler )
                .observeOn( AndroidSchedulers.mainThread() ) ;
                ActionLambda action = new ActionLambda( this, str, i, 2 ) ;

                addDisposable( scheduled.subscribe( new AdapterCallbackDispatcher( action, 28 ), new ActionDispatcher( 9, this, str ) ) ) ;
    }
}
