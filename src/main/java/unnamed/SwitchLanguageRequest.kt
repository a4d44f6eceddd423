package unnamed

import com.elrinix.app.podcast.model.json.CommonBean

internal class SwitchLanguageRequest {
    internal suspend fun requestSwitchLanguage(language: String): CommonBean {
        // Every exception becomes a CommonBean holding its localized message, so this never throws
        // to the caller.
        return try {
            Logger.debug("request switch language: language = $language");
            val resultBean = ApiClient.restApiExt().reqChangeLanguage(language);
            Logger.debug("request switch language: $resultBean");
            resultBean;
        } catch (e: Exception) {
            CommonBean(e.localizedMessage);
        }
    }
}
