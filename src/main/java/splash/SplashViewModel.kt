/*
 * Holds the loading-finished Event; the fragment writes mutableState and observes state.
 */
package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class SplashViewModel : ViewModel() {

    val mutableState = MutableLiveData<Event<Boolean>>()
    val state: LiveData<Event<Boolean>> = mutableState

}
