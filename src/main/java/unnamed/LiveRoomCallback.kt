package unnamed

/** The live room view model's own handle on its room; it only keeps the view model. */
class LiveRoomCallback(val viewModel: LiveAudioViewModel)
