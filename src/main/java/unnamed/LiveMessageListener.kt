package unnamed

/** A screen that gets the clicks on the live room's chat messages (the message adapter's owner). */
interface LiveMessageListener
