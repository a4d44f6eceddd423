/*
 * Data binding for an audio cutting panel: a waveform with start and end handles, time labels,
 * playback controls, radio choices and several info texts. It also declares observable fields that
 * a generated subclass ties to those views. The constructor only stores the views. The abstract
 * bind methods accept ObservableBoolean, ObservableInt and ObservableField values, which notify
 * their observers on change, so the subclass can refresh the matching views without further calls.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

public abstract class CuttingPanelBinding extends ViewDataBinding {
   public static final int UNSET;

   static {
      UNSET = 0;
   }

   public final Button cancelButton;
   public final Button confirmButton;
   public final LinearLayout footerPanel;
   public final LinearLayout leftPanel;
   public final RadioButton leftRadio;
   public final RadioButton bothRadio;
   public final RadioButton noneRadio;
   public final RadioButton rightRadio;
   public final LinearLayout rightPanel;
   public final Button saveButton;
   public final ConstraintLayout bottomPanel;
   public final ConstraintLayout middlePanel;
   public final LinearLayout topPanel;
   public final TextView fileSizeText;
   public final ImageView endHandle;
   public final ConstraintLayout rootLayout;
   public final ImageView startHandle;
   public final TextView volumeText;
   public final CuttingWaveView waveView;
   public final TextView durationText;
   public final TextView titleText;
   public final SeekBar progressSeekBar;
   public final TextView positionText;
   public final TextView endTimeText;
   public final TextView bitrateText;
   public final RadioGroup radioGroup;
   public final TextView startTimeText;
   public final TextView statusText;
   public final ImageButton playButton;
   /**
    * The play button again, under the name the recorder screen gives its play icon.
    */
   public final ImageButton hintIcon;
   public final TextView hintText;
   public final TextView errorText;
   public final TextView nameText;
   public final TextView detailText;
   public final TextView dateText;
   public final TextView countText;
   /**
    * Each bind method takes an observable rather than a plain value, so later changes to it reach
    * the views without calling bind again; the subclass supplies the wiring.
    */
   public abstract void bindHasBgMusic(ObservableBoolean value);
   public abstract void bindIsFadeIn(ObservableBoolean value);
   public abstract void bindIsLoading(ObservableBoolean value);
   public abstract void bindVolume(ObservableInt value);
   public abstract void bindStartTime(ObservableField<String> value);
   public abstract void bindEndTime(ObservableField<String> value);
   public abstract void bindVisible(ObservableBoolean value);
   public abstract void bindIsPlaying(ObservableBoolean value);
   public abstract void bindIsEnabled(ObservableBoolean value);
   public abstract void bindProgress(ObservableInt value);
   public abstract void bindDurationMs(ObservableInt value);
   public abstract void bindSelectedIndex(ObservableInt value);
   public abstract void bindFileName(ObservableField<String> value);
   public abstract void bindEpisodeUrl(ObservableField<String> value);
   public abstract void bindEpisodeTitle(ObservableField<String> value);
   /**
    * Public observables for the layout's expressions; nothing in this class assigns them, so they
    * stay null until set from outside.
    */
   public ObservableBoolean mIsCutting;
   public ObservableBoolean mIsFadeIn;
   public ObservableBoolean mIsFadeOut;
   public ObservableInt mVolume;
   public ObservableField<String> mStartTime;
   public ObservableField<String> mEndTime;
   public ObservableBoolean mIsPlayingRecord;
   public ObservableBoolean mIsPlaying;
   public ObservableBoolean mIsEnabled;
   public ObservableInt mProgress;
   public ObservableInt mDurationMs;
   public ObservableInt mSelectedIndex;
   public ObservableField<String> mFileName;
   public ObservableField<String> mInfoText;
   public ObservableField<String> mEpisodeTitle;
   /**
    * Arguments are positional and follow an order different from the field declarations. Fifteen
    * of them are TextViews, so a swapped pair still compiles but binds the wrong widget.
    */
   public CuttingPanelBinding(DataBindingComponent component, View view, ConstraintLayout rootLayout, Button cancelButton, Button confirmButton, ImageButton playButton, Button saveButton, RadioButton leftRadio, RadioButton rightRadio, RadioButton bothRadio, RadioButton noneRadio, CuttingWaveView waveView, TextView startTimeText, TextView endTimeText, ImageView startHandle, ImageView endHandle, RadioGroup radioGroup, LinearLayout leftPanel, LinearLayout rightPanel, ConstraintLayout bottomPanel, LinearLayout topPanel, ConstraintLayout middlePanel, LinearLayout footerPanel, TextView titleText, SeekBar progressSeekBar, TextView durationText, TextView positionText, TextView fileSizeText, TextView bitrateText, TextView volumeText, TextView hintText, TextView nameText, TextView dateText, TextView countText, TextView statusText, TextView errorText, TextView detailText) {
      // 18 is the local observable field count that ViewDataBinding reserves for change tracking.
      super((Object) component, view, 18);
      this.rootLayout = rootLayout;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.playButton = playButton;
      // hintIcon receives the same ImageButton as playButton, so changes made through either field
      // act on one view.
      this.hintIcon = playButton;
      this.saveButton = saveButton;
      this.leftRadio = leftRadio;
      this.rightRadio = rightRadio;
      this.bothRadio = bothRadio;
      this.noneRadio = noneRadio;
      this.waveView = waveView;
      this.startTimeText = startTimeText;
      this.endTimeText = endTimeText;
      this.startHandle = startHandle;
      this.endHandle = endHandle;
      this.radioGroup = radioGroup;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.bottomPanel = bottomPanel;
      this.topPanel = topPanel;
      this.middlePanel = middlePanel;
      this.footerPanel = footerPanel;
      this.titleText = titleText;
      this.progressSeekBar = progressSeekBar;
      this.durationText = durationText;
      this.positionText = positionText;
      this.fileSizeText = fileSizeText;
      this.bitrateText = bitrateText;
      this.volumeText = volumeText;
      this.hintText = hintText;
      this.nameText = nameText;
      this.dateText = dateText;
      this.countText = countText;
      this.statusText = statusText;
      this.errorText = errorText;
      this.detailText = detailText;
   }
}
