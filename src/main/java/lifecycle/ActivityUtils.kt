package lifecycle

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ActivityUtils {
    /**
     * True unless this app's process is the one in the foreground.
     */
    @JvmStatic
    fun isAppInBackground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() } ?: return true
        return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
