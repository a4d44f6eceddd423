/*
 * Loads the downloaded-episode lists on Dispatchers.IO through DownloadedEpisodesLoader, which
 * fills a Ref holder, then publishes the result on the caller's context.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * 加载首列表
 */
suspend fun DownloadedEpisodesViewModel.loadFirstList() {

    val holder = Ref.ObjectRef<List<Any>>()
    // 切换调度器
    withContext(Dispatchers.IO, DownloadedEpisodesLoader(this, holder))

    // 获取值
    val list = holder.element
    // A null result leaves firstListLiveData unchanged.
    list?.let {
        this.firstListLiveData.value = it
    }
}

/**
 * 加载二列表
 */
suspend fun DownloadedEpisodesViewModel.loadSecondList() {

    val holder = Ref.ObjectRef<Any>()
    // 切换调度器
    withContext(Dispatchers.IO, DownloadedEpisodesLoader(holder, this))

    // 获取值
    val list = holder.element

    val liveData = this.secondListLiveData
    // Unlike the first list, a null result here publishes an empty ArrayList, so this LiveData
    // always receives a value.
    if (list != null) {
        // 数值
        liveData.value  = list
    } else {
        // 空列表
        liveData.setValue(ArrayList())
    }

}
