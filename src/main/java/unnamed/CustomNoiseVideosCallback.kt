package unnamed

import com.elrinix.app.podcast.model.CustomNoiseVideosResult

/**
 * 以 CustomNoiseVideosResult 为类型参数的 i25 子类
 */
class CustomNoiseVideosCallback : i25<CustomNoiseVideosResult>() {
}
