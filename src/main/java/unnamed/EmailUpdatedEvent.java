package unnamed;

/** EventBus event: the account email was changed and confirmed (posted by the update-email screen). */
public final class EmailUpdatedEvent {
}
