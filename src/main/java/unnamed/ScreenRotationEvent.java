package unnamed;

/**
 * EventBus event: the allow-rotation setting changed; screens let the orientation follow the
 * user's setting again.
 */
public final class ScreenRotationEvent {
}
