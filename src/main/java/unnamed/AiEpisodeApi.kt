/*
 * Sends AI episode requests through ApiClient.restApiExt(): a creation pre-check, the creation
 * itself and a usage lookup for an owner and podcast. Each method logs its result and returns the
 * server's result object. The methods share no state. Only the creation call catches exceptions,
 * so failures of the pre-check or usage call reach the caller.
 */
package unnamed

import com.elrinix.app.podcast.model.AiGetUsageResult
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.CreateAiEpisodeResult

/**
 * Handles requesting creating AI episode info.
 */
internal class AiEpisodeApi {
    /**
     * Both durations are forwarded as given, with no conversion between minutes and seconds, and
     * any exception from the call propagates.
     */
    internal suspend fun requestCreateAiEpisodePreCheck(ownerId: String,
                                                        title: String,
                                                        prompt: String,
                                                        durationInMinutes: Long,
                                                        durationInSeconds: Int,
                                                        language: String): CreateAiEpisodeCheckResult {
        Logger.debug("request create ai episode pre check: $title, $prompt, $durationInMinutes, $durationInSeconds");
        val resultBean: CreateAiEpisodeCheckResult =
            ApiClient.restApiExt().reqCreateAiEpisodePreCheck(ownerId, title, prompt, durationInMinutes,
                durationInSeconds, language);
        Logger.debug("request create ai episode pre check result: $resultBean")
        return resultBean;
    }

    internal suspend fun requestCreateAiEpisode(ownerId: String,
                                                title: String,
                                                prompt: String,
                                                durationInSeconds: Int,
                                                language: String): CreateAiEpisodeResult {
        Logger.debug("request create ai episode: $title, $prompt, $durationInSeconds");
        // Any Exception thrown by the call is caught and replaced by a new CreateAiEpisodeResult
        // whose error is the exception's localized message, so callers inspect the result instead
        // of catching.
        val resultBean = try {
            ApiClient.restApiExt().reqCreateAiEpisode(ownerId, title, prompt, durationInSeconds, language);
        } catch (e: Exception) {
            CreateAiEpisodeResult().apply {
                this.setError(e.localizedMessage)
            }
        }
        Logger.debug("request create ai episode result: $resultBean")
        return resultBean;
    }

    internal suspend fun requestAiUsage(ownerId: String, podcastId: String): AiGetUsageResult {
        val resultBean = ApiClient.restApiExt().reqAiUsage(ownerId, podcastId)
        Logger.debug("request ai usage result: $resultBean")
        return resultBean
    }
}
