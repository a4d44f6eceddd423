/*
 * Holds one of several calls and up to three arguments as a Function0 to be run later. invoke
 * casts the stored fields back to the types the chosen branch expects, so a type code that does
 * not match the stored arguments fails only with a ClassCastException when invoke runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.room.BaseRoomConnectionManager;
import androidx.work.Data;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.UUID;

public final class DispatchedCall implements Function0 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments arrive as (first, second, type code, third), so the int selecting the branch sits
     * third in the list.
     */
    public DispatchedCall(Object a, Object b, int c, Object d) {
        this.type = c;
        this.first = a;
        this.second = b;
        this.third = d;
    }


    /**
     * Sets type 5, which has no case of its own and reaches the default branch. The manager goes
     * into first and the request into second, swapped from the argument order, which is the layout
     * that branch reads.
     */
    public DispatchedCall(WorkRequest workRequest, WorkManagerImpl workManager, String name) {
        this.type = 5;
        this.first = workManager;
        this.third = name;
        this.second = workRequest;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 4 have their own cases; any other code runs the WorkerUpdater call.
        switch(this.type) {
            case 0: {
                return BaseRoomConnectionManager.DriverWrapper.a(((BaseRoomConnectionManager)this.first), ((BaseRoomConnectionManager.DriverWrapper)this.second), ((String)this.third));
            }
            default: {
                return WorkerUpdater.a(((WorkRequest)this.second), ((WorkManagerImpl)this.first), ((String)this.third));
            }
            case 4: {
                return WorkProgressUpdater.a(((WorkProgressUpdater)this.first), ((UUID)this.second), ((Data)this.third));
            }
            case 3: {
                return OperationKt.a(((Anchor)this.first), ((SlotWriter)this.second), ((OperationErrorContext)this.third));
            }
            case 2: {
                // Flips the stored Boolean, then reads the new value back from the state and
                // passes it to the callback with the profile.
                MutableState state = (MutableState)this.first;
                state.setValue(!((Boolean)state.getValue()));
                ((Function2)this.second).invoke(((UserProfile)this.third), state.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                return DropUnlessLifecycleKt.a(((LifecycleOwner)this.first), ((Lifecycle.State)this.second), ((Function0)this.third));
            }
        }
    }

}
