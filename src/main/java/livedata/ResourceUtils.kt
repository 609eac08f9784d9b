package livedata

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The factory of a screen's view models that take the application. */
object ResourceUtils {
    @JvmStatic
    fun viewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
        ViewModelProvider.AndroidViewModelFactory(activity.application)
}
