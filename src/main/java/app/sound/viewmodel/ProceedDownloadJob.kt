/*
 * Records the detail view model's sound as bought, keyed by its name or by pkgName when the name
 * is blank. It then sets the view model to downloading, publishes three simulated progress steps
 * 600 ms apart and switches it to applying.
 */
package app.sound.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ProceedDownloadJob {
    suspend fun run(vm: SoundDetailViewModel) {
        val key = vm.sound?.let { if (!it.name.isNullOrBlank()) it.name else it.pkgName }
        if (key != null) {
            withContext(Dispatchers.IO) { WriteBoughtSoundsJob.run(key) }
        }

        vm.currentState = vm.stateDownloading
        vm.updateDownloadState()

        // 模拟下载进度
        var p = 0
        repeat(3) {
            delay(600)
            // Each step adds 0 to 33, so this progress stays within 0..99.
            p = (p..p + 33).random()
            vm.progress.value = p
        }
        android.support.v4.media.g.d(100, vm.progress)
        vm.currentState = vm.stateApplying
        vm.updateDownloadState()
    }
}
