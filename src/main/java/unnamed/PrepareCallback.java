package unnamed;

/**
 * Receives the queue prepared for a play request and starts it on the controller. The restore
 * form only lets the queue start playing when autoPlay is set.
 */
public final class PrepareCallback implements ResultCallback5 {
    public final AudioPlayerController controller;
    public final boolean autoPlay;
    public final int kind;

    public PrepareCallback(AudioPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
        this.autoPlay = true;
    }

    public PrepareCallback(boolean autoPlay, AudioPlayerController controller) {
        this.controller = controller;
        this.kind = 0;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onResult(PlayingQueue playingQueue) {
        playingQueue.playWhenReady = autoPlay && playingQueue.playWhenReady;
        controller.launchPlay(playingQueue);
    }
}
