package unnamed

/** Where a room entry stands against the room the service already holds. */
sealed class RoomSwitchResult

/** The service holds no room yet. */
object NoOldRoomResult : RoomSwitchResult()

/** The service holds another room, which is left first. */
object OldRoomResult : RoomSwitchResult()

/** The service holds this room for another user, which is left first. */
object DifferentUserResult : RoomSwitchResult()

/** The service already holds this room for this user. */
object ReenterRoomResult

/** The room to enter has no id. */
object CompareErrorResult

object LiveRoomComparator {
    @JvmStatic
    fun compare(newTaskId: String?, currentTaskId: String?, currentUserId: Int?, myUserId: Int?): Any = when {
        newTaskId == null -> CompareErrorResult
        currentTaskId == null -> NoOldRoomResult
        currentTaskId != newTaskId -> OldRoomResult
        currentUserId != myUserId -> DifferentUserResult
        else -> ReenterRoomResult
    }
}
