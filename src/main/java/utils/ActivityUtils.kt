package utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/** Checks on a screen's state and on whether this app's keyboard is enabled and chosen. */
object ActivityUtils {

    /** Whether this app's keyboard is among the enabled input methods. */
    @JvmStatic
    fun isImeEnabled(context: Context): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        return imm.enabledInputMethodList.any { it.packageName == context.packageName }
    }

    @JvmStatic
    fun isKeyboardEnabled(context: Context): Boolean = isImeEnabled(context)

    /** Whether this app's keyboard is the current input method. */
    @JvmStatic
    fun isImeSelected(context: Context): Boolean {
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        return current != null && current.startsWith(context.packageName + "/")
    }

    /** Whether the user still has to enable or choose this app's keyboard. */
    @JvmStatic
    fun needsKeyboardSetup(context: Context): Boolean = !isImeEnabled(context) || !isImeSelected(context)

    @JvmStatic
    fun needsSetup(context: Context): Boolean = needsKeyboardSetup(context)

    @JvmStatic
    fun shouldShowSetup(context: Context): Boolean = needsKeyboardSetup(context)

    /** True only for an Activity that is neither finishing nor destroyed. */
    @JvmStatic
    fun isValid(context: Context?): Boolean =
        context is Activity && !context.isFinishing && !context.isDestroyed

    @JvmStatic
    fun isUnavailable(context: Context?): Boolean = !isValid(context)

    /** True for an Activity that is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(context: Context?): Boolean =
        context is Activity && (context.isFinishing || context.isDestroyed)

    @JvmStatic
    fun isAppInBackground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val process = am.runningAppProcesses?.firstOrNull { it.processName == context.packageName }
            ?: return true
        return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}
