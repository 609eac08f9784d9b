/*
 * Fetches the partner entry for the placement on an IO thread and publishes it through entryData;
 * onEntryClick then opens that entry's page. A failed request is logged and publishes nothing, so
 * an entry from an earlier successful fetch stays in place and can still be opened. The nested
 * factory exists because the view model needs the placement as a constructor argument.
 */
package app.partner

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.remote.ContentClient
import com.bralerix.data.model.partner.AppLuckEntry
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The partner entry of one home screen (placement 1 = keyboard themes, 2 = wallpapers), read from
 * the content server. Without an answer no entry is published and the icon stays as it is.
 */
class AppLuckViewModel(private val placement: Int) : ViewModel() {
    private val entry = MutableLiveData<AppLuckEntry>()
    val entryData: LiveData<AppLuckEntry> = entry

    fun fetchAppLuckEntry() {
        viewModelScope.launch {
            val answer = withContext(Dispatchers.IO) {
                try {
                    ContentClient.get<AppLuckEntry>("appluck/$placement", emptyMap(), AppLuckEntry::class.java)
                } catch (e: IOException) {
                    Log.w(TAG, "Request failed", e)
                    null
                }
            }
            // This line runs back on the viewModelScope dispatcher, so it sets value directly
            // instead of posting it. A null answer leaves entry unchanged.
            answer?.let { entry.value = it }
        }
    }

    /**
     * Opens the entry's partner page.
     */
    fun onEntryClick(activity: Activity) {
        // Until a fetch has succeeded there is no entry, so the click does nothing.
        val current = entry.value ?: return
        activity.startActivity(PartnerWebPageActivity.createIntent(activity, current.title, current.url, 0, 0))
    }

    class PartnerLuckViewModelFactory(private val placement: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AppLuckViewModel(placement) as T
    }

    private companion object {
        const val TAG = "AppLuckViewModel"
    }
}
