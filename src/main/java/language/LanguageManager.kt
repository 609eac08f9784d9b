package language

import android.content.Context
import android.view.inputmethod.InputMethodManager
import core.AppContextHolder

/** The languages the user enabled for this app's keyboard in the system's keyboard settings. */
class LanguageManager private constructor(context: Context) {
    @JvmField
    val languages: ArrayList<LanguageItem> = ArrayList()

    init {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboard = imm.inputMethodList.firstOrNull { it.packageName == context.packageName }
        if (keyboard != null) {
            for (subtype in imm.getEnabledInputMethodSubtypeList(keyboard, true)) {
                val name = subtype.getDisplayName(context, context.packageName, context.applicationInfo)
                languages.add(LanguageItem(name.toString()))
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): LanguageManager? = AppContextHolder.getInstance().context?.let { LanguageManager(it) }
    }
}
