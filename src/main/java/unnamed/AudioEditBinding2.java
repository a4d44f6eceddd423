/*
 * Binds observable values held by the CuttingPanelBinding superclass to the views of an audio
 * cutting panel, turning each value into text, colors, drawables or visibility. The constructor
 * finds every view once through mapBindings and the id table. Each bind method then registers its
 * observable under a local field id, marks a matching dirty bit and asks for a rebind. Change
 * callbacks from registered observables arrive through onFieldChange and mark the same bits.
 * executeBindings takes and clears the dirty mask under the object's lock, recomputes only the
 * values whose bits are set, and writes them to the views; invalidateAll makes the next pass
 * recompute all of them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

/**
 * Fills in the superclass's view fields from the layout and implements its bind methods. The state
 * it works on is the inherited observable fields plus mDirtyFlags, and every read or write of
 * mDirtyFlags is done inside synchronized(this).
 */
public final class AudioEditBinding2 extends CuttingPanelBinding {

    /**
     * Maps layout view ids to slots 28 to 41 of the bindings array that mapBindings fills; the
     * lower slots read in the constructor are not listed here. The table is public and mutable, so
     * changing it would change how every later instance finds its views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cutting_wave_view, 28);
        sViewsWithIds.put(R.id.ivEffects, 29);
        sViewsWithIds.put(R.id.tvEffects, 30);
        sViewsWithIds.put(R.id.tvBgMusic, 31);
        sViewsWithIds.put(R.id.cb_bg_0, 32);
        sViewsWithIds.put(R.id.cb_bg_1, 33);
        sViewsWithIds.put(R.id.cb_bg_2, 34);
        sViewsWithIds.put(R.id.cb_bg_3, 35);
        sViewsWithIds.put(R.id.iv_bg_volume_label_icon, 36);
        sViewsWithIds.put(R.id.sk_bar_bg_volume, 37);
        sViewsWithIds.put(R.id.tvMark, 38);
        sViewsWithIds.put(R.id.tv_redo_button, 39);
        sViewsWithIds.put(R.id.tvEditButton, 40);
        sViewsWithIds.put(R.id.tvSaveButton, 41);
    }
    // views
    public final RelativeLayout mboundView10;
    /**
     * These views have no field in the superclass, so this class holds them itself. mboundView17
     * and mboundView18 share trimLabelVisibility, mboundView17 also shows the joined title text,
     * and mboundView10 above follows the cut-options visibility.
     */
    public final TextView mboundView17;
    public final TextView mboundView18;

    /**
     * Asks mapBindings for an array of 42 slots, one per bound view, using sViewsWithIds for the
     * views found by id, and hands the array to the private constructor. The include argument is
     * null, so no included layouts are tracked.
     */
    public AudioEditBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, null, sViewsWithIds));
    }
    private AudioEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot in the order the superclass constructor takes its views. The
        // slot's view and the cast type must agree, or the cast throws ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (ImageButton) bindings[13]
            , (Button) bindings[23]
            , (RadioButton) bindings[32]
            , (RadioButton) bindings[33]
            , (RadioButton) bindings[34]
            , (RadioButton) bindings[35]
            , (CuttingWaveView) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (RadioGroup) bindings[9]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[21]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            , (SeekBar) bindings[37]
            , (TextView) bindings[11]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[39]
            , (TextView) bindings[41]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to place each view, so the views are not left
        // carrying them.
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.playButton.setTag(null);
        this.saveButton.setTag(null);
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.startHandle.setTag(null);
        this.endHandle.setTag(null);
        this.radioGroup.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.topPanel.setTag(null);
        this.middlePanel.setTag(null);
        this.footerPanel.setTag(null);
        // Slots 10, 17 and 18 have no superclass field, so they are read here, after the super
        // call has finished.
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.bitrateText.setTag(null);
        this.volumeText.setTag(null);
        this.hintText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.errorText.setTag(null);
        this.detailText.setTag(null);
        // Links the root view back to this binding before the first full pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                bindIsLoading((ObservableBoolean) variable);
            }
            else if (3 == variableId) {
                bindProgress((ObservableInt) variable);
            }
            else if (7 == variableId) {
                bindIsFadeIn((ObservableBoolean) variable);
            }
            else if (6 == variableId) {
                bindHasBgMusic((ObservableBoolean) variable);
            }
            else if (1 == variableId) {
                // accepted without a setter
                ObservableField<String> episodeUrl = (ObservableField<String>) variable;
            }
            else if (21 == variableId) {
                bindEpisodeTitle((ObservableField<String>) variable);
            }
            else if (14 == variableId) {
                bindIsEnabled((ObservableBoolean) variable);
            }
            else if (4 == variableId) {
                bindVolume((ObservableInt) variable);
            }
            else if (18 == variableId) {
                bindSelectedIndex((ObservableInt) variable);
            }
            else if (15 == variableId) {
                bindDurationMs((ObservableInt) variable);
            }
            else if (12 == variableId) {
                // accepted without a setter
                ObservableBoolean isLoading = (ObservableBoolean) variable;
            }
            else if (10 == variableId) {
                bindEndTime((ObservableField<String>) variable);
            }
            else if (25 == variableId) {
                bindFileName((ObservableField<String>) variable);
            }
            else if (16 == variableId) {
                bindEpisodeUrl((ObservableField<String>) variable);
            }
            else if (5 == variableId) {
                // accepted without a setter
                ObservableBoolean ignored = (ObservableBoolean) variable;
            }
            else if (13 == variableId) {
                bindVisible((ObservableBoolean) variable);
            }
            else if (11 == variableId) {
                bindIsPlaying((ObservableBoolean) variable);
            }
            else if (9 == variableId) {
                bindStartTime((ObservableField<String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void bindIsLoading(ObservableBoolean IsFadeOut) {
        updateRegistration(0, IsFadeOut);
        this.mIsFadeOut = IsFadeOut;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void bindProgress(ObservableInt Progress) {
        updateRegistration(1, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void bindIsFadeIn(ObservableBoolean IsFadeIn) {
        updateRegistration(2, IsFadeIn);
        this.mIsFadeIn = IsFadeIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void bindHasBgMusic(ObservableBoolean IsCutting) {
        updateRegistration(3, IsCutting);
        this.mIsCutting = IsCutting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void bindEpisodeTitle(ObservableField<String> EpisodeTitle) {
        updateRegistration(5, EpisodeTitle);
        this.mEpisodeTitle = EpisodeTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void bindIsEnabled(ObservableBoolean IsEnabled) {
        updateRegistration(6, IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void bindVolume(ObservableInt Volume) {
        updateRegistration(7, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void bindSelectedIndex(ObservableInt SelectedIndex) {
        updateRegistration(8, SelectedIndex);
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void bindDurationMs(ObservableInt DurationMs) {
        updateRegistration(9, DurationMs);
        this.mDurationMs = DurationMs;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void bindEndTime(ObservableField<String> EndTime) {
        updateRegistration(11, EndTime);
        this.mEndTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void bindFileName(ObservableField<String> FileName) {
        updateRegistration(12, FileName);
        this.mFileName = FileName;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void bindEpisodeUrl(ObservableField<String> InfoText) {
        updateRegistration(13, InfoText);
        this.mInfoText = InfoText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void bindVisible(ObservableBoolean IsPlayingRecord) {
        updateRegistration(15, IsPlayingRecord);
        this.mIsPlayingRecord = IsPlayingRecord;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void bindIsPlaying(ObservableBoolean IsPlaying) {
        updateRegistration(16, IsPlaying);
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void bindStartTime(ObservableField<String> StartTime) {
        updateRegistration(17, StartTime);
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsFadeOut((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsFadeIn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsCutting((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEpisodeUrl((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeEpisodeTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVolume((ObservableInt) object, fieldId);
            case 8 :
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case 9 :
                return onChangeDurationMs((ObservableInt) object, fieldId);
            case 10 :
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeEndTime((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeFileName((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeInfoText((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeUnusedFlag((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeIsPlayingRecord((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeIsPlaying((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeStartTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeIsFadeOut(ObservableBoolean IsFadeOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFadeIn(ObservableBoolean IsFadeIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCutting(ObservableBoolean IsCutting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisodeUrl(ObservableField<String> EpisodeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisodeTitle(ObservableField<String> EpisodeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolume(ObservableInt Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedIndex(ObservableInt SelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationMs(ObservableInt DurationMs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(ObservableField<String> EndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileName(ObservableField<String> FileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoText(ObservableField<String> InfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnusedFlag(ObservableBoolean UnusedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlayingRecord(ObservableBoolean IsPlayingRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPlaying(ObservableBoolean IsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartTime(ObservableField<String> StartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under one lock means a change that arrives during the pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the inherited observable references into locals, so a setter running at the same
        // time cannot swap an observable between two reads in this pass.
        ObservableBoolean isFadeOut = mIsFadeOut;
        ObservableInt progress = mProgress;
        ObservableBoolean isFadeIn = mIsFadeIn;
        ObservableBoolean isCutting = mIsCutting;
        ObservableField<String> episodeTitle = mEpisodeTitle;
        ObservableBoolean isEnabled = mIsEnabled;
        ObservableInt volume = mVolume;
        ObservableInt selectedIndex = mSelectedIndex;
        ObservableInt durationMs = mDurationMs;
        ObservableField<String> endTime = mEndTime;
        ObservableField<String> fileName = mFileName;
        ObservableField<String> infoText = mInfoText;
        ObservableBoolean isPlayingRecord = mIsPlayingRecord;
        ObservableBoolean isPlaying = mIsPlaying;
        ObservableField<String> startTime = mStartTime;

        String startTimeText = null;
        Object startTimeValue = null;
        // Starts at 0, visible; only the background music section changes it, and only to 4,
        // invisible.
        int backgroundMusicBarVisibility = 0;

        String progressText;
        // A null observable counts as 0, so a progress of 45 gives "45%" and no observable gives
        // "0%".
        if ((dirtyFlags & 0x40002L) != 0L) {
            progressText = (progress != null ? progress.get() : 0) + "%";
        } else {
            progressText = null;
        }

        long fadeInFlags = dirtyFlags & 0x40004L;
        // Visibility values here are the View constants: 0 visible, 4 invisible, 8 gone.
        int gone = 8;
        int fadeInOffVisibility;
        int fadeInVisibility;
        // fadeIn true gives topPanel 0 and bitrateText 8, and false swaps them; a null observable
        // counts as false. When this section is skipped, both stay 0, but they are not written,
        // because the apply block uses the same mask.
        if (fadeInFlags != 0L) {
            boolean fadeIn;
            if (isFadeIn != null) {
                fadeIn = isFadeIn.get();
            } else {
                fadeIn = false;
            }
            if (fadeInFlags != 0L) {
                dirtyFlags |= fadeIn ? 1196268651020288L : 598134325510144L;
            }
            if (fadeIn) {
                fadeInOffVisibility = 8;
            } else {
                fadeInOffVisibility = 0;
            }
            if (fadeIn) {
                fadeInVisibility = 0;
            } else {
                fadeInVisibility = 8;
            }
        } else {
            fadeInOffVisibility = 0;
            fadeInVisibility = 0;
        }

        long cuttingFlags = dirtyFlags & 0x50008L;
        boolean notCutting;
        // A null isCutting counts as false. notCutting is kept for the cut-options rule further
        // down, and the bit chosen here later decides whether isPlaying is read again.
        if (cuttingFlags != 0L) {
            boolean cutting;
            if (isCutting != null) {
                cutting = isCutting.get();
            } else {
                cutting = false;
            }
            notCutting = !cutting;
            if (cuttingFlags != 0L) {
                if (!cutting) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        } else {
            notCutting = false;
        }

        String titleWithFileName;
        String episodeTitleText;
        String fileNameText;
        // Reads both the title and the file name when either one changes, because the joined text
        // needs both. Java string concatenation turns a null title into "null - ", and a title "Ep
        // 3" into "Ep 3 - ", before it is passed to concatObject after the file name.
        if ((dirtyFlags & 0x41020L) != 0L) {
            Object episodeTitleValue;
            if (episodeTitle != null) {
                episodeTitleValue = episodeTitle.get();
            } else {
                episodeTitleValue = null;
            }
            Object fileNameValue;
            if (fileName != null) {
                fileNameValue = fileName.get();
            } else {
                fileNameValue = null;
            }
            // The plain title text is only filled when the title bit or the full-pass bit is set;
            // the file name below follows the same rule with its own bit.
            if ((dirtyFlags & 0x40020L) != 0L) {
                episodeTitleText = (String) episodeTitleValue;
            } else {
                episodeTitleText = null;
            }
            titleWithFileName = StringFormatter2.concatObject(fileNameValue, episodeTitleValue + " - ");
            if ((dirtyFlags & 0x41000L) != 0L) {
                fileNameText = (String) fileNameValue;
            } else {
                fileNameText = null;
            }
        } else {
            titleWithFileName = null;
            fileNameText = null;
            episodeTitleText = null;
        }

        long enabledFlags = dirtyFlags & 0x50041L;
        Drawable cutBackground;
        int titleColor;
        boolean enabled;
        // A null isEnabled counts as false. The enabled or disabled bit set here later decides
        // whether isFadeOut is read.
        if (enabledFlags != 0L) {
            if (isEnabled != null) {
                enabled = isEnabled.get();
            } else {
                enabled = false;
            }
            if (enabledFlags != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // The color and background depend only on isEnabled, so they use the narrower 0x40040
            // mask. Enabled gives cylinder_playing_color with record_paused_button; otherwise it
            // gives cylinder_enable_color with record_button_bg.
            if ((dirtyFlags & 0x40040L) != 0L) {
                dirtyFlags |= enabled ? 18014415689351168L : 9007207844675584L;
            }
            if ((dirtyFlags & 0x40040L) != 0L) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleText,
                        enabled ? R.color.cylinder_playing_color : R.color.cylinder_enable_color);
                if (enabled) {
                    cutBackground = AppCompatResources.getDrawable(this.saveButton.getContext(), R.drawable.record_paused_button);
                } else {
                    cutBackground = AppCompatResources.getDrawable(this.saveButton.getContext(), R.drawable.record_button_bg);
                }
            } else {
                cutBackground = null;
                titleColor = 0;
            }
        } else {
            cutBackground = null;
            titleColor = 0;
            enabled = false;
        }

        long modeFlags = dirtyFlags & 0x40080L;
        boolean hideBackgroundMusicBar;
        String cancelText;
        int trimLabelVisibility;
        String trimText;
        // The integer stored through bindVolume acts as a mode. 1 gives the edit and back texts
        // with the trim labels invisible (4). 2 gives trim and cancel with the labels visible (0).
        // Any other value, including a null observable read as 0, gives trim and cancel with the
        // labels invisible.
        if (modeFlags != 0L) {
            int mode;
            if (volume != null) {
                mode = volume.get();
            } else {
                mode = 0;
            }
            boolean editMode;
            // Both branches set hideBackgroundMusicBar to true, so the bar defaults to hidden, and
            // the background music section may clear this later.
            if (mode == 1) {
                editMode = true;
                hideBackgroundMusicBar = true;
            } else {
                hideBackgroundMusicBar = true;
                editMode = false;
            }
            boolean trimMode = mode == 2;
            if (modeFlags != 0L) {
                dirtyFlags |= editMode ? 275951648768L : 137975824384L;
            }
            if ((dirtyFlags & 0x40080L) != 0L) {
                dirtyFlags |= trimMode ? 16777216L : 8388608L;
            }
            if (editMode) {
                trimText = this.confirmButton.getResources().getString(R.string.edit);
            } else {
                trimText = this.confirmButton.getResources().getString(R.string.trim);
            }
            if (editMode) {
                cancelText = this.cancelButton.getResources().getString(R.string.back);
            } else {
                cancelText = this.cancelButton.getResources().getString(R.string.cancel);
            }
            trimLabelVisibility = trimMode ? 0 : 4;
        } else {
            hideBackgroundMusicBar = true;
            cancelText = null;
            trimText = null;
            trimLabelVisibility = 0;
        }

        // Both integers are used directly as drawable resource ids; a clear bit or a null
        // observable gives 0.
        int leftHandleRes = (dirtyFlags & 0x40100L) != 0L && selectedIndex != null ? selectedIndex.get() : 0;
        int rightHandleRes = (dirtyFlags & 0x40200L) != 0L && durationMs != null ? durationMs.get() : 0;
        // A null observable gives null text, here and for the info text below.
        String endTimeText = (dirtyFlags & 0x40800L) != 0L ? (endTime != null ? endTime.get() : null) : null;
        String infoTextValue;
        if ((dirtyFlags & 0x42000L) != 0L) {
            infoTextValue = infoText != null ? infoText.get() : null;
        } else {
            infoTextValue = null;
        }

        long playingRecordFlags = dirtyFlags & 0x48000L;
        Drawable playRecordBackground;
        Drawable playRecordIcon;
        String playRecordLabel;
        // playingRecord true gives the pause label, the paused background and the pause icon;
        // false gives the play set. A null observable counts as false.
        if (playingRecordFlags != 0L) {
            boolean playingRecord;
            if (isPlayingRecord != null) {
                playingRecord = isPlayingRecord.get();
            } else {
                playingRecord = false;
            }
            if (playingRecordFlags != 0L) {
                dirtyFlags |= playingRecord ? 72058762269032448L : 36029381134516224L;
            }
            Resources resources = this.hintText.getResources();
            playRecordLabel = resources.getString(playingRecord ? R.string.label_pause : R.string.label_play);
            if (playingRecord) {
                playRecordBackground = AppCompatResources.getDrawable(this.playButton.getContext(),
                        R.drawable.play_recording_paused_bg);
            } else {
                playRecordBackground = AppCompatResources.getDrawable(this.playButton.getContext(),
                        R.drawable.play_recording_bg);
            }
            if (playingRecord) {
                playRecordIcon = AppCompatResources.getDrawable(this.hintText.getContext(),
                        R.drawable.play_recording_pause);
            } else {
                playRecordIcon = AppCompatResources.getDrawable(this.hintText.getContext(),
                        R.drawable.play_recording_play);
            }
        } else {
            playRecordLabel = null;
            playRecordIcon = null;
            playRecordBackground = null;
        }

        long playingFlags = dirtyFlags & 0x50000L;
        boolean playing;
        int fileNameVisibility;
        int titleVisibility;
        int shownWhilePlayingVisibility;
        int hiddenWhilePlayingVisibility;
        // When playing, rightPanel, footerPanel and nameText get 0, bottomPanel, middlePanel and
        // titleText get 8, and errorText gets 4. When not playing, the first two groups swap, and
        // titleText and errorText stay at 0.
        if (playingFlags != 0L) {
            if (isPlaying != null) {
                playing = isPlaying.get();
            } else {
                playing = false;
            }
            if (playingFlags != 0L) {
                if (playing) {
                    dirtyFlags |= 0x1000000400000L;
                } else {
                    dirtyFlags |= 0x800000200000L;
                }
            }
            hiddenWhilePlayingVisibility = playing ? 8 : 0;
            shownWhilePlayingVisibility = playing ? 0 : 8;
            if ((dirtyFlags & 0x50000L) != 0L) {
                dirtyFlags |= !playing ? 4507997673881600L : 2253998836940800L;
            }
            fileNameVisibility = !playing ? 0 : 4;
            titleVisibility = !playing ? 0 : 8;
        } else {
            hiddenWhilePlayingVisibility = 0;
            shownWhilePlayingVisibility = 0;
            fileNameVisibility = 0;
            titleVisibility = 0;
            // playing stays false when this section is skipped, which is why later sections read
            // isPlaying again when they need it.
            playing = false;
        }

        // A null observable leaves startTimeText null, and that null is what the apply block
        // writes.
        if ((dirtyFlags & 0x60000L) != 0L) {
            if (startTime != null) {
                startTimeValue = startTime.get();
            }
            startTimeText = (String) startTimeValue;
            startTimeValue = startTimeText;
        }

        // only read while recording is disabled
        boolean enabledOrNotFadeOut;
        // The bit tested is set only when isEnabled read false, so isFadeOut is consulted only
        // then. A null isFadeOut counts as false, which makes the result true.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            enabledOrNotFadeOut = !(isFadeOut != null ? isFadeOut.get() : false);
        } else {
            enabledOrNotFadeOut = false;
        }

        // the playing state is needed while cutting
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            // The bit tested is set only when cutting read true. If the playing section was
            // skipped, playing is still false at this point, so reading isPlaying here gives the
            // cut-options rule the real value.
            if (isPlaying != null) {
                playing = isPlaying.get();
            }
            if ((dirtyFlags & 0x50000L) != 0L) {
                if (playing) {
                    dirtyFlags |= 0x1000000400000L;
                } else {
                    dirtyFlags |= 0x800000200000L;
                }
            }
        }

        // Completes enabledOrNotFadeOut as "enabled or not fading out": enabled true forces it to
        // true, and otherwise the isFadeOut result above stands. The bit set for the false case
        // later causes isPlaying to be read again.
        long enabledCheckFlags = dirtyFlags & 0x50041L;
        if (enabledCheckFlags != 0L) {
            if (enabled) {
                enabledOrNotFadeOut = true;
            }
            if (enabledCheckFlags != 0L) {
                if (enabledOrNotFadeOut) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            enabledOrNotFadeOut = false;
        }

        long cuttingCheckFlags = dirtyFlags & 0x50008L;
        int cutOptionsVisibility;
        // Cut options are hidden when not cutting, or when cutting while playing. For example,
        // cutting true and playing false gives 0, so radioGroup and mboundView10 are shown;
        // cutting false gives 8.
        if (cuttingCheckFlags != 0L) {
            boolean hideCutOptions;
            if (notCutting) {
                hideCutOptions = true;
            } else {
                hideCutOptions = playing;
            }
            if (cuttingCheckFlags != 0L) {
                dirtyFlags |= hideCutOptions ? 4294967296L : 2147483648L;
            }
            cutOptionsVisibility = !hideCutOptions ? 0 : gone;
        } else {
            cutOptionsVisibility = 0;
        }

        // the playing state is needed when neither enabled nor fading out is off
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // The bit tested is set only when enabledOrNotFadeOut is false, the one case in which
            // the background music rule reads playing.
            if (isPlaying != null) {
                playing = isPlaying.get();
            }
            if ((dirtyFlags & 0x50000L) != 0L) {
                if (playing) {
                    dirtyFlags |= 0x1000000400000L;
                } else {
                    dirtyFlags |= 0x800000200000L;
                }
            }
        }

        long backgroundMusicFlags = dirtyFlags & 0x50041L;
        // The bar stays invisible (4) unless enabledOrNotFadeOut is false; in that case it is
        // hidden only while playing. For example, isEnabled false, isFadeOut true and isPlaying
        // false give leftPanel visibility 0, while isEnabled true always gives 4.
        if (backgroundMusicFlags != 0L) {
            if (!enabledOrNotFadeOut) {
                hideBackgroundMusicBar = playing;
            }
            if (backgroundMusicFlags != 0L) {
                dirtyFlags |= hideBackgroundMusicBar ? 1048576L : 524288L;
            }
            if (hideBackgroundMusicBar) {
                backgroundMusicBarVisibility = 4;
            }
        }

        // Each view is written only when its section's mask overlaps this pass, so the placeholder
        // values left by skipped sections never reach the views.
        if ((dirtyFlags & 0x40080L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelButton, cancelText);
            TextViewBindingAdapter.setText(this.confirmButton, trimText);
            this.mboundView17.setVisibility(trimLabelVisibility);
            this.mboundView18.setVisibility(trimLabelVisibility);
        }
        if ((dirtyFlags & 0x48000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playRecordBackground);
            TextViewBindingAdapter.setDrawableTop(this.hintText, playRecordIcon);
            TextViewBindingAdapter.setText(this.hintText, playRecordLabel);
        }
        if ((dirtyFlags & 0x40040L) != 0L) {
            ViewBindingAdapter.setBackground(this.saveButton, cutBackground);
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            TextViewBindingAdapter.setText(this.startTimeText, startTimeText);
        }
        if ((dirtyFlags & 0x40800L) != 0L) {
            TextViewBindingAdapter.setText(this.endTimeText, endTimeText);
        }
        if ((dirtyFlags & 0x40100L) != 0L) {
            // A null superclass field is skipped instead of written; the resource id comes
            // straight from selectedIndex.
            ImageView trimLeft = this.startHandle;
            if (trimLeft != null) {
                trimLeft.setImageResource(leftHandleRes);
            }
        }
        if ((dirtyFlags & 0x40200L) != 0L) {
            ImageView trimRight = this.endHandle;
            if (trimRight != null) {
                trimRight.setImageResource(rightHandleRes);
            }
        }
        // radioGroup and mboundView10 share the cut-options visibility computed from cutting and
        // playing.
        if ((dirtyFlags & 0x50008L) != 0L) {
            this.radioGroup.setVisibility(cutOptionsVisibility);
            this.mboundView10.setVisibility(cutOptionsVisibility);
        }
        // leftPanel is the only view that the background music rule drives.
        if ((dirtyFlags & 0x50041L) != 0L) {
            this.leftPanel.setVisibility(backgroundMusicBarVisibility);
        }
        if ((dirtyFlags & 0x50000L) != 0L) {
            this.rightPanel.setVisibility(shownWhilePlayingVisibility);
            this.bottomPanel.setVisibility(hiddenWhilePlayingVisibility);
            this.middlePanel.setVisibility(hiddenWhilePlayingVisibility);
            this.footerPanel.setVisibility(shownWhilePlayingVisibility);
            this.titleText.setVisibility(titleVisibility);
            this.nameText.setVisibility(shownWhilePlayingVisibility);
            this.errorText.setVisibility(fileNameVisibility);
        }
        if ((dirtyFlags & 0x40004L) != 0L) {
            this.topPanel.setVisibility(fadeInVisibility);
            this.bitrateText.setVisibility(fadeInOffVisibility);
        }
        // Only mboundView17 shows the joined title; its visibility comes from the mode section,
        // shared with mboundView18.
        if ((dirtyFlags & 0x41020L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView17, titleWithFileName);
        }
        if ((dirtyFlags & 0x40002L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, progressText);
        }
        if ((dirtyFlags & 0x42000L) != 0L) {
            TextViewBindingAdapter.setText(this.volumeText, infoTextValue);
        }
        if ((dirtyFlags & 0x40020L) != 0L) {
            // nameText's visibility comes from the playing section, while its text comes from the
            // title alone.
            TextViewBindingAdapter.setText(this.nameText, episodeTitleText);
            TextViewBindingAdapter.setText(this.dateText, episodeTitleText);
        }
        if ((dirtyFlags & 0x41000L) != 0L) {
            // errorText's visibility is 4 while playing, from the playing section, even though its
            // text comes from the file name.
            TextViewBindingAdapter.setText(this.errorText, fileNameText);
            TextViewBindingAdapter.setText(this.detailText, fileNameText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
