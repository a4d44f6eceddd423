package unnamed;

/** Once both the RTC and the RTM channel are left, the view model lets the live service go. */
public final class LeaveResultRunnable implements Runnable {
    public final LiveAudioViewModel viewModel;
    public final int kind;

    public LeaveResultRunnable(LiveAudioViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (viewModel.rtcLeaveOk && viewModel.rtmLeaveOk) {
            viewModel.unbindLiveService();
        }
    }
}
