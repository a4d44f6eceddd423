package unnamed;

/** Posted when an intro or outro has been picked for the drafts; the drafts list then refreshes. */
public final class IntroOutroSelectedEvent {
}
