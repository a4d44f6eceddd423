/*
 * Result listener that moves the slot's value to a fixed position, instantly for kind 0 and
 * smoothly for any other kind.
 */
package unnamed;

public final class ScrollAction implements ResultListener {
    public final int kind;
    public final int position;

    /**
     * The argument order is position then kind, the reverse of the field order.
     */
    public ScrollAction(int i, int i2) {
        this.kind = i2;
        this.position = i;
    }

    @Override
    public final void onActivityResult(ResultSlot result) {
        int i = this.kind;
        int i2 = this.position;
        switch (i) {
            case 0:
                result.value.scrollTo(i2);
                return;
            default:
                result.value.smoothScrollTo(i2);
                return;
        }
    }
}
