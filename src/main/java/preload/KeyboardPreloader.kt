package preload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import theme.ThemeManager

/**
 * Reads the keyboard's themes (installed, downloaded, DIY) off the main thread, so the theme
 * lists open at once. [force] reads them again even when they are read already.
 */
object KeyboardPreloader {
    suspend fun preload(force: Boolean) = withContext(Dispatchers.IO) {
        val manager = ThemeManager.instance
        if (force) manager.reload(null) else manager.list()
    }
}
