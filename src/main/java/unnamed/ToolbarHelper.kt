package unnamed

/** The live room screen's title bar parts (none are kept separately yet). */
class ToolbarHelper
