package toast

import android.content.Context
import android.widget.Toast

/** Short toasts of the app's strings. */
object BannerUtils {
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
