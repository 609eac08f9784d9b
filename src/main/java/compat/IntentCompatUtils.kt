/*
 * Reads a Parcelable extra of a given class from an intent on both older and newer Android
 * versions.
 */
package compat

import android.content.Intent
import android.os.Build
import android.os.Parcelable

object IntentCompatUtils {
    /** The [clazz] extra stored under [name], or null. */
    fun <T : Parcelable> getParcelableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(name, clazz)
        } else {
            // Before Android 13 the extra is read untyped, and an extra of another class yields
            // null instead of a cast failure.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(name)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
        }
}
