package util

import android.widget.Toast
import core.AppContextHolder

/** Short toasts shown through the application context. */
object ToastUtils {
    @JvmStatic
    fun show(textId: Int) {
        Toast.makeText(AppContextHolder.getInstance().context, textId, Toast.LENGTH_SHORT).show()
    }
}
