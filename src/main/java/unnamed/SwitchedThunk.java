/*
 * Zero-argument callback that stores four untyped values and a kind number; on invoke it casts the
 * values to the types of the selected branch and runs that branch. Kinds 0, 1 and 3 forward to
 * static helpers in Compose runtime, Fragment navigation and navigation-event code. Kind 2
 * finishes a drag gesture for a thumb position and mute state. Every other kind forwards to
 * WorkForegroundUpdater.a.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;
import androidx.navigationevent.compose.RememberNavigationEventStateKt;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.List;
import java.util.UUID;

public final class SwitchedThunk implements zr1 {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Callers must pass values whose runtime types match the casts of the chosen kind's branch, in
     * that order, or invoke throws ClassCastException.
     */
    public SwitchedThunk(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke() {
         // Any kind outside 0 to 3, negative ones included, reaches the default branch.
         switch (kind) {
             case 0: {
                 return  ComposerImpl.e(
                         (ComposerImpl) first,
                         (ChangeList) second,
                         (SlotReader) third,
                         (MovableContentStateReference) fourth
                 );
             }
             case 1: {
                 return  FragmentNavigator.j(
                         (NavBackStackEntry) first,
                         (NavigatorState) second,
                         (FragmentNavigator) third,
                         (Fragment) fourth
                 );
             }
             case 2: {
                 MutableIntState thumbPos = (MutableIntState) first;
                 State mute = (State) second;
                 ps1 callback = (ps1) third;
                 MutableState dragging = (MutableState) fourth;

                 // These values are read only for the log line; the IconSpec below reads both
                 // states again.
                 Integer thumbPosValue = thumbPos.getValue();
                 Object muteValue = mute.getValue();
                 Logger4.d("on drag:end new value: thumbPos = " +  thumbPosValue + ", " +  "mute = " + muteValue);
                 IconSpec iconSpec =
                         new IconSpec(thumbPos.getValue().intValue(),  ((Boolean) mute.getValue()));
                 // The callback gets the new spec and TRUE before dragging is cleared, so dragging
                 // still holds its earlier value while the callback runs.
                 callback.invoke(
                         iconSpec,
                         Boolean.TRUE
                 );
                 dragging.setValue(Boolean.FALSE);
                 return q35.a;
             }
             case 3: {
                 return  RememberNavigationEventStateKt.a(
                         (NavigationEventState) first,
                         (NavigationEventInfo) second,
                         (List) third,
                         (List) fourth
                 );
             }
             default: {
                 return WorkForegroundUpdater.a(
                         (WorkForegroundUpdater) first,
                         (UUID) second,
                         (ForegroundInfo) third,
                         (Context) fourth
                 );
             }
         }
    }
}
