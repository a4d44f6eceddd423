/*
 * Fetches the user property from ApiClient on the IO dispatcher in three ways: storing it
 * directly, publishing it through joinResult with a loading flag and a FanClubJoinedEvent, or
 * storing it only when the body is non-null and has no error.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun FanClubViewModel.loadUserProperty() {
    withContext(Dispatchers.IO) {
        userProperty = ApiClient.getInstance().requestUserProperty().execute().body()
    }
}

internal suspend fun FanClubViewModel.loadUserPropertyWithLoading() {
    loadingLiveData.value = true
    val property = try {
        withContext(Dispatchers.IO) {
            ApiClient.getInstance().requestUserProperty().execute().body()
        }
    } catch (e: Exception) {
        // Clear the loading flag before rethrowing so a failed request does not leave it set.
        loadingLiveData.value = false
        throw e
    }
    loadingLiveData.value = false
    joinResult.value = property
    EventBus.getDefault().post(FanClubJoinedEvent())
    // Reset so observers only react to this load once
    joinResult.value = null
}

internal suspend fun FanClubViewModel.refreshUserProperty() {
    val property = withContext(Dispatchers.IO) {
        ApiClient.getInstance().requestUserProperty().execute().body()
    }
    if (property != null && property.error == null) {
        userProperty = property
    }
}
