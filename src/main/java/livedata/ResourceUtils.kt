package livedata

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The factory of a screen's or page's view models that take the application. */
object ResourceUtils {
    @JvmStatic
    fun viewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
        ViewModelProvider.AndroidViewModelFactory(activity.application)

    /** The same factory for a page: its activity's application. */
    @JvmStatic
    fun createViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
        viewModelFactory(fragment.requireActivity())
}
