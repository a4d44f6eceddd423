/*
 * Runs one of two chat actions for a live audio room, chosen by mode. Mode 0 changes the room
 * greeting through the REST API and publishes the result to greetingResult. Any other mode
 * requests a super chat on the IO dispatcher. When that request succeeds while a live task and a
 * room manager are present, it builds a "superChat" message, sends it over RTM, inserts it locally
 * and updates the stored bean count. It implements a suspend scope function so that it can be
 * passed directly to a coroutine launch.
 */
package unnamed

import com.elrinix.app.podcast.model.GreetingResult
import com.elrinix.app.podcast.model.SuperChatResult

import com.elrinix.app.podcast.model.LiveRoomUserProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveChatActionCoroutine(
    val viewModel: LiveAudioViewModel,
    val text: String,
    val mode: Int) : suspend (CoroutineScope) -> Unit {

  /** The form the Java callers use (scope launch): the third argument is unused. */
  constructor(viewModel: LiveAudioViewModel, text: String, completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(viewModel, text, mode)

  /**
   * The scope is ignored; the work is the same as calling invoke() with no arguments.
   */
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
    when (mode) {
      0 -> {
        viewModel.userRepository
        // Throws if the view model has no roomId.
        val result: GreetingResult? = ApiClient.restApiExt().reqChangeLiveGreets(text, viewModel.roomId!!)
        // A null result skips this assignment and is published as null.
        result?.liveGreets = text
        Logger4.d("req change live greets result = $result")
        viewModel.greetingResult.value = result
      }
      else -> {
        // The request runs off the calling dispatcher, and its untyped result is cast back to
        // SuperChatResult?.
        withContext(Dispatchers.IO) {
          (CoroutineTask(viewModel, text, null, 3) as suspend CoroutineScope.() -> Any?)(this)
        }.let { it as SuperChatResult? }.apply {
          if (this != null) {
            if (this.error == null) {
              if (viewModel.liveTaskData?.value != null) {
                viewModel.getRoomManager()?.let { roomManager ->
                  Logger4.d("send super chat text: $text")
                  val message = roomManager.rtmClient?.createMessage()
                  val wrapper = roomManager.createMyBaseMessage(false)
                  wrapper.type = "superChat"
                  wrapper.msgType = 6
                  wrapper.text = text
                  val liveTask = roomManager.liveTask.value
                  // With no live task or no price set, the message carries 70.
                  wrapper.goldenBeanCount = liveTask?.superChatGoldenBeanPrice ?: 70
                  // Without an RTM client the message is null, but the send call, the local insert
                  // and the background task still run with the wrapper.
                  if (message != null) {
                    message.text = AppUtils5.toJson(wrapper)
                  }
                  Logger4.d("send super chat text \u53d1\u9001\u7684\u6d88\u606f\u5185\u5bb9\u662f ${message?.text}")
                  LiveRoomManager.sendRtmMessage(roomManager, message, null, 6)
                  roomManager.insertMessage(wrapper)
                  BackgroundTasks.launch(LiveChatMessageRunnable(wrapper, roomManager))
                }

                viewModel.getRoomManager()?.singleTrackFile?.run {
                  (value as LiveRoomUserProperty?)?.beans = this@apply.beans
                  value = value
                }
              }
            }
          }
          // Runs for null and error results too, so observers must handle both.
          viewModel.superChatResultData.value = this
        }
      }
    }
  }
}
