package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The factory of a page's view models that take the application. */
object ResourceUtils {
    @JvmStatic
    fun createViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
        ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application)
}
