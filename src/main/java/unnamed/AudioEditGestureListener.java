/*
 * Base for gesture and touch listeners on the audio edit bar chart; subclasses supply the gesture
 * handling while onChartGestureEnd relays the end of a chart gesture back to the activity.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;

public abstract class AudioEditGestureListener extends
   GestureDetector.SimpleOnGestureListener implements View.OnTouchListener
{
   public int state;
   public AudioEditHelper helper;
   public GestureDetector detector;
   public BarChart chart;

   public final void onChartGestureEnd()
   {
      OnChartGestureListener listener =  chart.getOnChartGestureListener();
      if ( listener != null ) {
         // The chart's gesture listener must be a DispatchHolder whose target is an
         // AudioEditActivity, otherwise these casts throw ClassCastException.
         DispatchHolder holder = (DispatchHolder)listener;
         Log.i( "AudioEditActivity", "on chart gesture end" );
         AudioEditActivity activity = (AudioEditActivity)holder.target;
         int DEFAULT_STATE = AudioEditActivity.DEFAULT_STATE;
         activity.finishChartGesture();
         activity.updateSelection( null );
      }
   }
}
