package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.ViolationOptionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Fixes the list loader's result type to ViolationOptionResult. Launched as a coroutine block,
 * kind 0 loads the options and any other kind reports a submitted report.
 */
class ViolationOptionLoader(val viewModel: ReportViewModel, private val kind: Int = 0) :
    TypeToken<ViolationOptionResult>(), suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) loadOptions() else submitSuccess()
    }

    /**
     * 加载数据
     */
    suspend fun loadOptions() {
        viewModel.loadingState.value = true
        // The loading flag wraps the request. The result is posted to errorEvents even when it is
        // null.
        val violationOptionResult = withContext(
            Dispatchers.IO,
            SuspendBlock(viewModel, null, 24) as suspend CoroutineScope.() -> Any?
        ) as ViolationOptionResult?

        viewModel.errorEvents.value = violationOptionResult
        viewModel.loadingState.value = false
    }

    suspend fun submitSuccess() {
        viewModel.loadingState.value = true
        // No request is made; success is reported after a fixed 1.5-second delay.
        delay(1500L)
        viewModel.successEvents.value = CommonBean().apply { this.msg = "Success" }
        viewModel.loadingState.value = false
    }
}
