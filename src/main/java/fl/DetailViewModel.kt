package fl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The wallpaper detail screen's reward ad state: a value in [rewardRequest] asks the screen for a
 * reward ad, and [loading] holds whether it is waiting for one.
 */
class DetailViewModel : ViewModel() {
    val rewardRequest = MutableLiveData<Unit>()
    val loading = MutableLiveData(false)

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** The ad is up, so the wait is over. */
    fun onAdShown() = setLoading(false)
}
