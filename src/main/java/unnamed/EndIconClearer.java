/*
 * Icon behavior whose teardown, for kind 0 only, removes long-click handling from the host
 * container's icon button; every other kind tears down nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClearer extends IconBehavior {
    public final int kind;

    public EndIconClearer(IconContainer iconContainer, int i) {
        super(iconContainer);
        this.kind = i;
    }

    @Override
    public void tearDown() {
        switch (this.kind) {
            case 0:
                IconContainer container = this.host;
                // Both the stored listener and the button's own listener are cleared, then the
                // clickable state is refreshed with no listener.
                container.longClickListener = null;
                CheckableImageButton checkableImageButton = container.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                PreferenceHelper.updateClickableState(checkableImageButton, null);
                break;
        }
    }
}
