package intents

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

/** Typed reads of intent extras on every API level. */
object IntentExtras {

    /** The screen or entry that opened this one ("key_source"). */
    @JvmStatic
    fun getSource(intent: Intent?): String? = intent?.getStringExtra("key_source")

    @JvmStatic
    fun putSource(intent: Intent, source: String?) {
        intent.putExtra("key_source", source)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelable(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            clazz.cast(intent.getParcelableExtra<Parcelable>(key))
        }

    @JvmStatic
    fun <T : Serializable> getSerializable(intent: Intent, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            clazz.cast(intent.getSerializableExtra(key))
        }

    /** The extra [key] as a [clazz], whether it was put as a Parcelable or a Serializable. */
    @JvmStatic
    fun <T> getTypedExtra(intent: Intent, key: String, clazz: Class<T>): T? {
        @Suppress("DEPRECATION")
        val value = intent.extras?.get(key) ?: return null
        return if (clazz.isInstance(value)) clazz.cast(value) else null
    }

    @JvmStatic
    fun <T> get(intent: Intent, key: String, clazz: Class<T>): T? = getTypedExtra(intent, key, clazz)
}
