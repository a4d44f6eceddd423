package unnamed

import com.elrinix.app.podcast.model.json.SendCommentResult
import kotlinx.coroutines.CoroutineScope

/**
 * Posts a comment on the view model's podcast (content, the parent comment and the replied comment,
 * both empty for a top-level one); a failure comes back as a result carrying its message.
 */
class SendCommentRequest(
    private val viewModel: UserProfileViewModel,
    private val content: String,
    private val parentCommentId: String,
    private val replyCommentId: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val podcast = viewModel.podcast
        return try {
            ApiClient.getService().sendPodcastCommentV2(podcast?.id, podcast?.idTag, content, parentCommentId, replyCommentId).execute().body()
        } catch (e: Exception) {
            SendCommentResult().apply { error = e.localizedMessage }
        }
    }
}
