/*
 * Stores each effect audio frame on the owning AudioDecoder as short samples while the owner is
 * enabled; every nonzero mode also logs the frame size first.
 */
package unnamed;

public final class EffectFrameCallback extends PublishHelper {
    public final int mode;
    public final AudioDecoder owner;

    public EffectFrameCallback(AudioDecoder owner, int mode) { this.mode = mode; this.owner = owner; }

    @Override
    public final void onFrame(
          int size, byte[] bytes) throws InterruptedException {
        switch (this.mode) {
            // A size of zero or less, or a disabled owner, sets pcm to null so no earlier frame
            // stays behind.
            case 0: if (size > 0 && owner.enabled) {
            owner.pcm = PreferenceHelper.bytesToShorts(size, bytes);
        } else {
            owner.pcm = null;
        }
        return;
            default: Logger4.debug("on effect one frame: size = %d", Integer.valueOf(size));
        if (size > 0 && owner.enabled) {
            owner.pcm = PreferenceHelper.bytesToShorts(size, bytes);
        } else {
            owner.pcm = null;
        }
        }
    }
}
