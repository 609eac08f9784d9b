package utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * The Parcelable stored under [key], or null when there is none of type [clazz].
 */
fun <T : Parcelable> Bundle.parcelable(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
