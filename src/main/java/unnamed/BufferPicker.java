/*
 * A RequestFactory whose create returns PickerResult.DEFAULT for every kind. The kind only changes
 * what toString prints.
 */
package unnamed;

public final class BufferPicker extends RequestFactory {
    public final int kind;

    public BufferPicker(int i) {
        this.kind = i;
    }

    @Override
    public final PickerResult create(PickerConfig settings) {
        switch (this.kind) {
            case 0:
                return PickerResult.DEFAULT;
            default:
                return PickerResult.DEFAULT;
        }
    }

    /**
     * Kind 0 builds its text from ConnectivityCallbackHolder wrapping the simple class name. Every
     * other kind, negatives included, prints a fixed label.
     */
    public final String toString() {
        switch (this.kind) {
            case 0:
                return new ConnectivityCallbackHolder(BufferPicker.class.getSimpleName()).toString();
            default:
                return "BUFFER_PICKER";
        }
    }
}
