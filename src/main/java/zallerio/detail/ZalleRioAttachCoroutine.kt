/*
 * Computes the selected font's status on Dispatchers.IO, then sets downloadState back in the
 * caller's context. That context must be the main thread for LiveData.value. With no selected
 * font, nothing changes.
 */
package zallerio.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun attachZalleRio(viewModel: ZalleRioDetailViewModel) {
    val zalleRio = viewModel.selectedFont
    if (zalleRio != null) {
        val statusLive = viewModel.downloadState
        // 在后台线程计算状态
        val status = withContext(Dispatchers.IO) {
            val coroutine = ZalleRioStatusCoroutine(zalleRio, viewModel)
            coroutine.getStatus()
        }
        statusLive.value = status

    }
}
