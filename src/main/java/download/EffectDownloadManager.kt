/*
 * Keeps one DownloadCallback per button-effect id. As a DownloadTask.Listener it finds the id in
 * each task's request extra, a ButtonEffectItem. Progress reads the callback and leaves it in
 * place; completion or failure removes it, so a callback hears at most one ending. getFile builds
 * paths in files/button_effect, such as the "<id>.zip" that DiyResPageFragment checks.
 */
package download

import android.util.SparseArray
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import core.AppContextHolder
import effect.DownloadCallback
import transfer.DownloadTask
import java.io.File
import java.io.IOException

/** Downloads button-effect archives into the app's files; tells each item's callback how it goes. */
class EffectDownloadManager private constructor() : DownloadTask.Listener {

    /** The callback of each item being downloaded, by item id; guarded by itself. */
    @JvmField
    val callbacks = SparseArray<DownloadCallback>()

    /**
     * Fixed when the single instance is created, so AppContextHolder must hold a context before
     * the first getInstance.
     */
    private val folder = File(AppContextHolder.getInstance().context.filesDir, "button_effect")

    fun getFile(name: String): File = File(folder, name)

    override fun onProgress(task: DownloadTask, progress: Int) {
        // Only the lookup is locked; the callback runs outside the lock.
        synchronized(callbacks) { callbacks.get(idOf(task)) }?.onProgress(progress)
    }

    override fun onComplete(task: DownloadTask, file: File) {
        take(task)?.onComplete(file)
    }

    override fun onFailed(task: DownloadTask, error: IOException) {
        take(task)?.onFailed(error)
    }

    /**
     * The request's extra must be a ButtonEffectItem, or the cast throws.
     */
    private fun idOf(task: DownloadTask) = (task.request.extra as ButtonEffectItem).id

    /**
     * Looks up and removes under one lock, so only one ending reaches the callback.
     */
    private fun take(task: DownloadTask): DownloadCallback? = synchronized(callbacks) {
        val id = idOf(task)
        callbacks.get(id).also { callbacks.remove(id) }
    }

    companion object {
        private val sharedManager by lazy { EffectDownloadManager() }

        @JvmStatic
        fun getInstance(): EffectDownloadManager = sharedManager
    }
}
