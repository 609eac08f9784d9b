package common

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Asks the input method to open its keyboard for [view], which should hold the focus.
     */
    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(InputMethodManager::class.java) ?: return
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
