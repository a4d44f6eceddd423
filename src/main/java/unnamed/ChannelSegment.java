/*
 * Holds one segment of a slot-based channel with SEGMENT_SIZE slots, each kept in a single shared
 * atomic array. processElement cancels a slot by moving a waiting state to an interrupted marker
 * and clearing the element. For receiver slots it also tells the channel the slot's channel-wide
 * index. Each slot it moves to interrupted this way also goes through incrementPointers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends CountedNode {
  public final SlotChannel channel;
  // Each slot uses two cells: the element at 2 * i and its state at 2 * i + 1
  public final AtomicReferenceArray states = new AtomicReferenceArray(ChannelStates.SEGMENT_SIZE * 2);

  @Override
  public final int getMaxSlots() {
    return ChannelStates.SEGMENT_SIZE;
  }

  public ChannelSegment(long id, ChannelSegment prev, SlotChannel channel, int pointers) {
    super(id, prev, pointers);
    this.channel = channel;
  }

  public final Object getState(int i) {
    return this.states.get((i * 2) + 1);
  }

  public final void setState(int i, Object state) {
    this.states.set((i * 2) + 1, state);
  }

  /**
   * Retries the compare-and-set only while the cell still holds expected, and returns false as
   * soon as it holds something else.
   */
  public final boolean casState(int i, Object expected, Object update) {
    AtomicReferenceArray atomicReferenceArray;
    do {
      atomicReferenceArray = this.states;
      if (atomicReferenceArray.compareAndSet((i * 2) + 1, expected, update)) {
        return true;
      }
    } while (atomicReferenceArray.get((i * 2) + 1) == expected);
    return false;
  }

  public final void setElement(int i, Object element) {
    this.states.set(i * 2, element);
  }

  @Override
  public final void processElement(int i, CancellationContext context) {
    int segmentSize = ChannelStates.SEGMENT_SIZE;
    // Indices in the upper half refer to sender slots
    boolean isSender = i >= segmentSize;
    if (isSender) {
      i -= segmentSize;
    }
    this.states.get(i * 2);
    while (true) {
      Object state = getState(i);
      SlotChannel channel = this.channel;
      if (state instanceof EventCallback || state instanceof PendingWaiter) {
        if (!casState(i, state, isSender ? ChannelStates.INTERRUPTED_SEND : ChannelStates.INTERRUPTED_RCV)) {
          continue;
        }
        setElement(i, null);
        onSlotProcessed(i, !isSender);
        if (isSender) {
          channel.getClass();
        }
        return;
      }
      if ((state == ChannelStates.INTERRUPTED_SEND) || (state == ChannelStates.INTERRUPTED_RCV)) {
        setElement(i, null);
        if (isSender) {
          channel.getClass();
        }
        return;
      }
      // Spins until the slot leaves a resuming state, then re-examines it.
      if ((state == ChannelStates.RESUMING_BY_EB) || (state == ChannelStates.RESUMING_BY_RCV)) {
        continue;
      }
      // Done, buffered and closed slots are left as they are; any other state is reported as
      // unexpected.
      if (!(state == ChannelStates.DONE_RCV) && !(state == ChannelStates.BUFFERED)
          && state != ChannelStates.CHANNEL_CLOSED) {
        IllegalStateUtils.fail(state, "unexpected state: ");
      }
      return;
    }
  }

  public final void onSlotProcessed(int i, boolean isReceiver) {
    if (isReceiver) {
      SlotChannel channel = this.channel;
      channel.getClass();
      // Converts to a channel-wide index: slot 5 of the segment with index 2 becomes 2 *
      // SEGMENT_SIZE + 5.
      channel.onSlotCancelled((this.index * ChannelStates.SEGMENT_SIZE) + i);
    }
    incrementPointers();
  }
}
