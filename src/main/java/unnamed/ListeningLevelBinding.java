/*
 * Data binding for a listening-level screen: four ObservableInt values (listened hours and
 * minutes, saved hours and minutes) drive a total-time line, a saved-time line, and five level
 * badges with status texts at thresholds of 25, 100, 250 and above 1000 hours. Setters and
 * onFieldChange only set dirty bits under the object lock and request a rebind. executeBindings
 * later takes and clears those bits, adds temporary branch bits to a local copy, and writes only
 * the views whose inputs changed. The constructor ends with invalidateAll, which replaces the
 * initial all-ones flags with the full-rebind bit so that the first pass computes everything.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrinix.app.podcast.R;

public final class ListeningLevelBinding extends ActivityListeningLevelBinding {
    /**
     * Maps the layout ids of views that carry no binding expression to their slots 13-18 in the
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0x1-0x8 mark the four observables, 0x10 a full rebind; higher bits select branch results.
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.activity_listening_level, 13);
        sViewsWithIds.put(R.id.ll_top_container, 14);
        sViewsWithIds.put(R.id.divider_played, 15);
        sViewsWithIds.put(R.id.tv_played_desc, 16);
        sViewsWithIds.put(R.id.divider_saved, 17);
        sViewsWithIds.put(R.id.tv_intelligent_desc, 18);
    }

    public ListeningLevelBinding(View view, DataBindingComponent component) {
        // Finds all 19 views in one pass over the layout: slots 13-18 come from the table above
        // and the others from the views' binding tags.
        this(view, component, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
    }

    // The bindings have to be mapped before the base constructor receives the views.
    private ListeningLevelBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (View) bindings[15], (View) bindings[17], (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Clears the tags that were used to locate the bound views, now that they have been found.
        this.rootLayout.setTag(null);
        this.tvTotalPlayTime.setTag(null);
        this.levelBadge5.setTag(null);
        this.levelStatus5.setTag(null);
        this.tvSavedTime.setTag(null);
        this.levelBadge1.setTag(null);
        this.levelStatus1.setTag(null);
        this.levelBadge2.setTag(null);
        this.levelStatus2.setTag(null);
        this.levelBadge3.setTag(null);
        this.levelStatus3.setTag(null);
        this.levelBadge4.setTag(null);
        this.levelStatus4.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them in one locked step, so a change that arrives mid-pass
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableInt listenHours = this.listenHours;
        ObservableInt savedHours = this.savedHours;
        ObservableInt listenMinutes = this.listenMinutes;
        ObservableInt savedMinutes = this.savedMinutes;
        int savedMinutesValue = 0;
        String noText = null;
        int hours;
        int below25;
        int above1000;
        int below250;
        String level1Status;
        Drawable level2Background;
        Drawable level3Background;
        Drawable level5Background;
        Drawable level4Background;
        String totalPlayTime;
        int below100;
        // Listened minutes feed only the total-time text, so a minutes-only change (0x4) reads
        // both values but skips all of the level work below.
        if ((dirtyFlags & 0x15L) != 0L) {
            // A null observable counts as zero hours, which puts the total below the 25-hour
            // threshold.
            if (listenHours != null) {
                hours = listenHours.get();
            } else {
                hours = 0;
            }
            int minutes = listenMinutes != null ? listenMinutes.get() : 0;
            long hoursFlags = dirtyFlags & 0x11L;
            if (hoursFlags != 0L) {
                if (hours < 25) {
                    below25 = 1;
                } else {
                    below25 = 0;
                }
                if (hours < 100) {
                    below100 = 1;
                } else {
                    below100 = 0;
                }
                if (hours > 1000) {
                    above1000 = 1;
                } else {
                    above1000 = 0;
                }
                if (hours < 250) {
                    below250 = 1;
                } else {
                    below250 = 0;
                }
                if (hoursFlags != 0L) {
                    // Branch bits live only in this local copy. Fewer than 25 hours sets 0x400,
                    // which requests the hours-left-to-25 text for level 2. Otherwise 0x200 is
                    // set, and level 2 shows current or achieved depending on the 100-hour test.
                    dirtyFlags |= below25 != 0 ? 268452864L : 134226432L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    // Below 100 hours sets 0x40000, which requests the hours-left-to-100 text for
                    // level 3. Otherwise 0x20000 is set, and level 3 shows current or achieved
                    // depending on the 250-hour test.
                    dirtyFlags |= below100 != 0 ? 262400L : 131200L;
                }
                if ((dirtyFlags & 0x200L) != 0L) {
                    dirtyFlags |= below100 != 0 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    // Above 1000 hours sets 0x40. At or below 1000 hours sets 0x20, which requests
                    // the hours-left-to-1000 text for level 5.
                    dirtyFlags |= above1000 != 0 ? 67108928L : 33554464L;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    dirtyFlags |= below250 != 0 ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    // Below 250 hours sets 0x40000000, which requests the hours-left-to-250 text
                    // for level 4. Otherwise 0x20000000 is set, and level 4 shows current or
                    // achieved depending on the 1000-hour test.
                    dirtyFlags |= below250 != 0 ? 1090519040L : 545259520L;
                }
                // Level 1 reads current until 25 hours and achieved from then on. Badges 2-4 each
                // switch to the active background once their threshold is reached.
                Resources resources = levelStatus1.getResources();
                level1Status = below25 != 0 ? resources.getString(R.string.cur_level) : resources.getString(R.string.achieved);
                Context badge2Context = levelBadge2.getContext();
                level2Background = below25 != 0 ? AppCompatResources.getDrawable(badge2Context, R.drawable.listening_level_btn_bg)
                        : AppCompatResources.getDrawable(badge2Context, R.drawable.listening_level_btn_bg_active);
                Context badge3Context = levelBadge3.getContext();
                level3Background = below100 != 0 ? AppCompatResources.getDrawable(badge3Context, R.drawable.listening_level_btn_bg)
                        : AppCompatResources.getDrawable(badge3Context, R.drawable.listening_level_btn_bg_active);
                Context badge5Context = levelBadge5.getContext();
                // Badge 5 tests the other way round: it is active only above 1000 hours.
                level5Background = above1000 != 0 ? AppCompatResources.getDrawable(badge5Context, R.drawable.listening_level_btn_bg_active)
                        : AppCompatResources.getDrawable(badge5Context, R.drawable.listening_level_btn_bg);
                View badge4 = this.levelBadge4;
                level4Background = below250 != 0 ? AppCompatResources.getDrawable(badge4.getContext(), R.drawable.listening_level_btn_bg)
                        : AppCompatResources.getDrawable(badge4.getContext(), R.drawable.listening_level_btn_bg_active);
            } else {
                // This branch is reached only on a minutes-only change, and these defaults are
                // never written to views because the level writes also require 0x11.
                below100 = 0;
                below250 = 0;
                below25 = 0;
                above1000 = 0;
                level4Background = null;
                level5Background = null;
                level1Status = null;
                level3Background = null;
                level2Background = null;
            }
            totalPlayTime = tvTotalPlayTime.getResources().getString(R.string.total_play_time_fmt, Integer.valueOf(hours), Integer.valueOf(minutes));
        } else {
            hours = 0;
            below100 = 0;
            below250 = 0;
            below25 = 0;
            above1000 = 0;
            level4Background = null;
            totalPlayTime = null;
            level5Background = null;
            level1Status = null;
            level3Background = null;
            level2Background = null;
        }
        // Saved time is handled apart from listening time: 0x1a covers saved hours, saved minutes
        // and a full rebind. Saved hours above zero select 0x1000; otherwise 0x800 is selected.
        long savedFlags = dirtyFlags & 0x1aL;
        int savedHoursValue;
        int hasSavedHours;
        if (savedFlags != 0L) {
            if (savedHours != null) {
                savedHoursValue = savedHours.get();
            } else {
                savedHoursValue = 0;
            }
            if (savedHoursValue > 0) {
                hasSavedHours = 1;
            } else {
                hasSavedHours = 0;
            }
            if (savedFlags != 0L) {
                if (hasSavedHours != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            savedHoursValue = 0;
            hasSavedHours = 0;
        }
        String hoursLeftTo100;
        // Each hours-left text is built only when its branch bit was set above, so at most one
        // candidate string per level is formatted.
        if ((dirtyFlags & 0x40000L) != 0L) {
            Object[] args = new Object[1];
            Resources resources = this.levelStatus3.getResources();
            args[0] = 100 - hours;
            hoursLeftTo100 = resources.getString(R.string.left_hours_for_listening_level_fmt, args);
        } else {
            hoursLeftTo100 = null;
        }
        String level3Status;
        if ((dirtyFlags & 0x20000L) != 0L) {
            View status3 = this.levelStatus3;
            level3Status = below250 != 0 ? status3.getResources().getString(R.string.cur_level)
                    : status3.getResources().getString(R.string.achieved);
        } else {
            level3Status = null;
        }
        String level5Status;
        if ((dirtyFlags & 0x20L) != 0L) {
            Object[] args = new Object[1];
            Resources resources = levelStatus5.getResources();
            args[0] = 1000 - hours;
            level5Status = resources.getString(R.string.left_hours_for_listening_level_fmt, args);
        } else {
            level5Status = null;
        }
        String level4Status;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            Object[] args = new Object[1];
            Resources resources = this.levelStatus4.getResources();
            args[0] = 250 - hours;
            level4Status = resources.getString(R.string.left_hours_for_listening_level_fmt, args);
        } else {
            level4Status = null;
        }
        // Level 2 shows current below 100 hours and achieved from 100 on; it is replaced by the
        // hours-left text when the total is below 25.
        String level2Status = (dirtyFlags & 0x200L) != 0L ? levelStatus2.getResources().getString(below100 != 0 ? R.string.cur_level : R.string.achieved)
                : null;
        // Level 4 shows current below 1000 hours and achieved from 1000 on; this value is used
        // only once 250 hours are reached.
        long below1000Flags = dirtyFlags & 0x20000000L;
        String level4Reached;
        if (below1000Flags != 0L) {
            int below1000;
            if (hours < 1000) {
                below1000 = 1;
            } else {
                below1000 = 0;
            }
            if (below1000Flags != 0L) {
                dirtyFlags |= below1000 != 0 ? 1048576L : 524288L;
            }
            level4Reached = this.levelStatus4.getResources().getString(below1000 != 0 ? R.string.cur_level : R.string.achieved);
        } else {
            level4Reached = null;
        }
        String hoursLeftTo25;
        if ((dirtyFlags & 0x400L) != 0L) {
            Object[] args = new Object[1];
            Resources resources = levelStatus2.getResources();
            args[0] = 25 - hours;
            hoursLeftTo25 = resources.getString(R.string.left_hours_for_listening_level_fmt, args);
        } else {
            hoursLeftTo25 = null;
        }
        String savedPlayTime;
        String savedMinutesText;
        // Saved minutes are read only when a saved-time text is needed. With saved hours above
        // zero, hours and minutes are shown together; otherwise minutes are shown alone.
        if ((dirtyFlags & 0x1800L) != 0L) {
            if (savedMinutes != null) {
                savedMinutesValue = savedMinutes.get();
            }
            savedPlayTime = (dirtyFlags & 0x1000L) != 0L
                    ? tvSavedTime.getResources()
                    .getString(R.string.total_play_time_fmt, Integer.valueOf(savedHoursValue), Integer.valueOf(savedMinutesValue)) : null;
            savedMinutesText = (dirtyFlags & 0x800L) != 0L ? tvSavedTime.getResources().getString(R.string.saved_min_fmt, Integer.valueOf(savedMinutesValue)) : null;
        } else {
            savedPlayTime = null;
            savedMinutesText = null;
        }
        long levelFlags = dirtyFlags & 0x11L;
        // Picks each level's final text. Example with 120 listened hours: levels 1 and 2 read
        // achieved, level 3 reads current, level 4 shows 130 hours left and level 5 shows 880
        // hours left; badges 2 and 3 are active, while 4 and 5 are not.
        if (levelFlags != 0L) {
            if (above1000 != 0) {
                level5Status = levelStatus5.getResources().getString(R.string.achieved);
            }
            if (below25 != 0) {
                level2Status = hoursLeftTo25;
            }
            if (below100 != 0) {
                level3Status = hoursLeftTo100;
            }
            if (below250 == 0) {
                level4Status = level4Reached;
            }
        } else {
            level5Status = null;
            level4Status = null;
            level2Status = null;
            level3Status = null;
        }
        long savedTextFlags = dirtyFlags & 0x1aL;
        String savedText = savedTextFlags != 0L ? hasSavedHours != 0 ? savedPlayTime : savedMinutesText : noText;
        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(tvTotalPlayTime, totalPlayTime);
        }
        if (levelFlags != 0L) {
            ViewBindingAdapter.setBackground(levelBadge5, level5Background);
            TextViewBindingAdapter.setText(levelStatus5, level5Status);
            TextViewBindingAdapter.setText(levelStatus1, level1Status);
            ViewBindingAdapter.setBackground(levelBadge2, level2Background);
            TextViewBindingAdapter.setText(levelStatus2, level2Status);
            ViewBindingAdapter.setBackground(levelBadge3, level3Background);
            TextViewBindingAdapter.setText(this.levelStatus3, level3Status);
            ViewBindingAdapter.setBackground(this.levelBadge4, level4Background);
            TextViewBindingAdapter.setText(this.levelStatus4, level4Status);
        }
        if (savedTextFlags != 0L) {
            TextViewBindingAdapter.setText(tvSavedTime, savedText);
        }
        // Badge 1 never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            View badge1 = this.levelBadge1;
            ViewBindingAdapter.setBackground(badge1,
                    AppCompatResources.getDrawable(badge1.getContext(), R.drawable.listening_level_btn_bg_active));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, even one for a single observable, means a pass is still owed.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone matches every mask in executeBindings,
            // so all values are recomputed and all views written.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setListenHours(ObservableInt listenHours) {
        // Registration slot n routes this observable's later changes to onFieldChange with local
        // id n, which sets bit 1 << n; this setter uses slot 0, and the other setters use slots
        // 1-3.
        updateRegistration(0, listenHours);
        this.listenHours = listenHours;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // This is the same id that setVariable dispatches for this property, as are 20, 22 and 23
        // in the other setters.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setListenMinutes(ObservableInt listenMinutes) {
        updateRegistration(2, listenMinutes);
        this.listenMinutes = listenMinutes;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0-3 set bits 0x1, 0x2, 0x4 and 0x8. An unknown local id, or a field id other
        // than 0, changes nothing and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ObservableInt observable = (ObservableInt) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            return true;
                        }
                    }
                    return false;
                }
                ObservableInt observable = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            }
            ObservableInt observable = (ObservableInt) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        }
        ObservableInt observable = (ObservableInt) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setSavedHours(ObservableInt savedHours) {
        updateRegistration(1, savedHours);
        this.savedHours = savedHours;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setSavedMinutes(ObservableInt savedMinutes) {
        updateRegistration(3, savedMinutes);
        this.savedMinutes = savedMinutes;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (19 == variableId) {
            setListenHours((ObservableInt) variable);
            return true;
        }
        if (22 == variableId) {
            setSavedHours((ObservableInt) variable);
            return true;
        }
        if (20 == variableId) {
            setListenMinutes((ObservableInt) variable);
            return true;
        }
        if (23 == variableId) {
            setSavedMinutes((ObservableInt) variable);
            return true;
        }
        return false;
    }
}
