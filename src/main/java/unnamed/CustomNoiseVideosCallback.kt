package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.CustomNoiseVideosResult

/**
 * 以 CustomNoiseVideosResult 为类型参数的 i25 子类
 */
class CustomNoiseVideosCallback : TypeToken<CustomNoiseVideosResult>() {
}
