/*
 * Checked-change listener with two modes. Mode 0 makes a list of season radio buttons on the
 * podcast page act as one group, and it applies the chosen season as the episode filter. Any other
 * mode saves the state of the playing-speed apply-to-all-episodes toggle to preferences.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatDialog;

import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.ArrayList;

public final class SeasonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode ;

    public final Context context ;

    public final Object target ;

    public SeasonCheckListener( Object obj, Context context, int i )
    {
        this.mode = i ;

        this.target = obj ;
        this.context = context ;
    }

    @Override
    public final void onCheckedChanged( CompoundButton compoundButton, boolean z )
    {
        int i = this.mode ;
        Context context = this.context ;
        Object obj = this.target ;

            switch( i )
            {
                case 0:

                    ArrayList arrayList = (ArrayList) obj ;
                    PodcastActivity podcastActivity = (PodcastActivity) context ;

                    int i2 = PodcastActivity.REQUEST_CODE ;

                    // getClass() calls act as null checks: a null button or a button without a tag
                    // throws NullPointerException.
                    compoundButton.getClass() ;
                    // Each button's tag holds its season number as an Integer.
                    Object tag = compoundButton.getTag() ;
                    tag.getClass();

                    Logger3.debug( "season item is checked: " + z + ", season num = " + ( (Integer) tag ).intValue() ) ;

                    // isPressed limits this to user taps; the setChecked(false) calls below fire
                    // this listener again with z false, which then only logs.
                    if( z && compoundButton.isPressed() )
                    {
                        for( Object obj2 : arrayList )
                        {
                            CompoundButton radioButton = (RadioButton) obj2 ;
                            // The tapped button stays checked and every other button in the list
                            // is unchecked.
                            if( !Intrinsics.areEqual( radioButton, compoundButton ) )
                            {
                                radioButton.setChecked(false) ;
                            }
                        }

                        EpisodeListViewModel vm = podcastActivity.getViewModel() ;

                        EpisodeListViewModel episodeListViewModel = podcastActivity.getViewModel() ;
                        Object tag2 = compoundButton.getTag() ;

                        tag2.getClass();
                        int intValue = ( (Integer) tag2 ).intValue() ;
                        episodeListViewModel.getClass();
                        // The filter value is the season number plus 10000, so season 3 is saved
                        // as 10003.
                        vm.saveFilter( intValue + 10000 ) ;

                        // The dialog held in playerHelper is closed once a season is chosen.
                        AppCompatDialog appCompatDialog = podcastActivity.playerHelper ;
                        if( appCompatDialog != null ) {
                            appCompatDialog.dismiss() ;
                        }
                    }

                    break ;

                default:

                    ScopeBuilder builder = (ScopeBuilder) obj ;

                    Logger3.debug( "apply all episodes:%b", z );

                    // Only user presses are saved, and the stored value is read from the toggle in
                    // the binding, not taken from z.
                    if( compoundButton.isPressed() )
                    {
                        TokenStorage.putBoolean( context, "playing_speed_value_apply_all_episodes", ( (ToggleButton) ( (FanClubJoinMessageBinding) builder.binding).getBannerHolder() ).isChecked() ) ;
                    }

                    break ;
            }
    }
}
