package sdk

import android.content.Context
import core.AppContextHolder

/** The application context that SDK code reaches without a caller's context. */
object SdkContext {
    @JvmStatic
    fun applicationContext(): Context = AppContextHolder.getInstance().context
}
