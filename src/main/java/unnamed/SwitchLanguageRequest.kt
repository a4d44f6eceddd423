package unnamed

import com.elrinix.app.podcast.model.json.CommonBean
import kotlin.coroutines.cancellation.CancellationException

internal class SwitchLanguageRequest {
    internal suspend fun requestSwitchLanguage(language: String): CommonBean {
        // Every exception except cancellation becomes a CommonBean holding its localized message,
        // so only cancellation is thrown to the caller.
        return try {
            Logger.debug("request switch language: language = $language");
            val resultBean = ApiClient.restApiExt().reqChangeLanguage(language);
            Logger.debug("request switch language: $resultBean");
            resultBean;
        } catch (e: CancellationException) {
            throw e;
        } catch (e: Exception) {
            CommonBean(e.localizedMessage);
        }
    }
}
