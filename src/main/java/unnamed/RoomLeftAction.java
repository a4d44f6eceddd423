package unnamed;

/** Run once the old room is left: the view model enters the room it asked for. */
public final class RoomLeftAction implements Runnable {
    public final LiveAudioViewModel viewModel;
    public final int kind;

    public RoomLeftAction(LiveAudioViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        BackgroundTasks.launch(viewModel::initLiveRoom);
    }
}
