package notifier

import androidx.lifecycle.MutableLiveData

/** Tells the content lists that their ads should be loaded again: [changed] turns true. */
class ChangeNotifier private constructor() {

    val changed = MutableLiveData<Boolean>()

    companion object {
        private val instance = ChangeNotifier()

        @JvmStatic
        fun getInstance(): ChangeNotifier = instance
    }
}
