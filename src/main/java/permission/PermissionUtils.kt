package permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Runtime permission checks. */
object PermissionUtils {

    /** Whether [permission] is asked at run time on this device (API 23 and up). */
    @JvmStatic
    fun isRequired(activity: Activity, permission: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isGranted(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
