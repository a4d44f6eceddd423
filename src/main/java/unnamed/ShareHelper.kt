package unnamed

/** The live room screen's share state (none is kept separately yet). */
class ShareHelper
