package unnamed;

/** Asks the live room to hide its keyboard (posted by a dialog that takes the focus). */
public final class HideLiveKeyboardEvent {
}
