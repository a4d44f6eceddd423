package unnamed;

/** Type of the drafts screen's draftPlayerController field; nothing on that screen sets or calls it yet. */
public final class DraftPlayerController {
}
