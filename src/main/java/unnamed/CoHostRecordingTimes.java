/*
 * Holds the timing values of a group recording and derives the recording start position from them.
 * initStartPos computes startPos only while startPos is still -1, the start timestamp is positive
 * and the pause offset is zero or more, so setStartTimestamp and setPauseOffset must be called
 * before it. The timestamp is compared with System.currentTimeMillis, so these values are in
 * milliseconds.
 */
package unnamed;

public final class CoHostRecordingTimes {
  public long pauseOffset;

  public long startTimestamp;

  public long startPos;

  /** Whether the group recording these times belong to is running. */
  public boolean recording;

  public final boolean isRecording() {
    return this.recording;
  }

  public final void setRecording(boolean recording) {
    this.recording = recording;
  }

  public final long getStartPos() {
    Logger4.d(StringFormatter2.concatLong(this.startPos, "get start pos = "));
    return this.startPos;
  }

  public final boolean hasStartPos() {
    // Any value of zero or more counts as set. initStartPos treats -1 as not yet computed.
    return this.startPos >= 0L;
  }

  public final void initStartPos(boolean isStart) {
    StringBuilder sb = new StringBuilder();
    sb.append("initialize group recording start pos: ")
        .append(isStart)
        .append(", ")
        .append(this.startPos);
    sb.append(", ").append(this.startTimestamp).append(", ");
    sb.append(this.pauseOffset);
    Logger4.d(sb.toString());
    long startPos = this.startPos;
    // After startPos has been set it is no longer -1, so any later call only logs.
    if (startPos == -1L && this.startTimestamp > 0L) {
      long pauseOffset = this.pauseOffset;
      if (pauseOffset >= 0L) {
        if (isStart) {
          // Example: a start at 10000, a current time of 13000 and an offset of 500 give 3500. A
          // clock that reads earlier than the timestamp is clamped to 0.
          startPos =
              Math.max(0L, System.currentTimeMillis() - this.startTimestamp + this.pauseOffset);
          this.startPos = startPos;
        } else {
          // When this is not a start, the pause offset itself becomes the position.
          this.startPos = pauseOffset;
          startPos = pauseOffset;
        }
      }
    }
    Logger4.d(StringFormatter2.concatLong(startPos, "calCoHostRecordingStartPos: mCoHostRecordingStartPos = "));
  }

  public final void setPauseOffset(long pauseOffset) {
    this.pauseOffset = pauseOffset;
  }

  public final void setStartTimestamp(long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }

  @Override
  public String toString() {
    return new StringBuilder("CoHostSingleTrackRecordingStartTime: ").append(this.pauseOffset).append(", ")
        .append(this.startTimestamp)
        .append(", ")
        .append(this.startPos)
        .toString();
  }
}
