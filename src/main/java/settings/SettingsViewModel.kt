/*
 * Builds the settings rows off the main thread and publishes them through LiveData once, when the
 * view model is created. The init block launches in viewModelScope, getItems1 loads icons and
 * labels on the IO dispatcher, and the result is assigned back after returning from that context.
 * extraItem is read only inside that build, so a value set afterwards does not change the
 * published list.
 */
package settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.getIcon
import util.getName

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    val itemsLiveData = MutableLiveData<List<SettingsItem>>()
    /**
     * The same object as itemsLiveData under a second name; writes through either reach the same
     * observers.
     */
    val items: MutableLiveData<List<SettingsItem>> = itemsLiveData
    var extraItem: SettingsItem? = null

    init {
        viewModelScope.launch {
            // Setting value directly rather than posting works because viewModelScope resumes on
            // the main thread once withContext returns.
            itemsLiveData.value = getItems1()
        }
    }

    private suspend fun getItems1(): List<SettingsItem> = withContext(Dispatchers.IO) {
        // The capacity is only a starting size; the list grows as the six fixed rows and any extra
        // row are added.
        val settingsCategories = ArrayList<SettingsItem>(5)
        // Rows appear in this order, and each type number is what a tap handler can read back from
        // item.type.
        settingsCategories.add(SettingsItem(1, getIcon(R.drawable.menu_mine_personal), getName(R.string.edit_personal_dictionary)))
        settingsCategories.add(SettingsItem(3, getIcon(R.drawable.menu_mine_language), getName(R.string.subtype_locale)))
        settingsCategories.add(SettingsItem(5, getIcon(R.drawable.menu_mine_preferences), getName(R.string.title_preferences)))
        settingsCategories.add(SettingsItem(6, getIcon(R.drawable.menu_mine_feedback), getName(R.string.title_feedback)))
        settingsCategories.add(SettingsItem(9, getIcon(R.drawable.menu_mine_about), getName(R.string.title_about)))
        settingsCategories.add(SettingsItem(11, getIcon(R.drawable.menu_mine_share), getName(R.string.text_share)))
        // Appended after the fixed rows, only when set by the time this block runs.
        extraItem?.let { settingsCategories.add(it) }
        settingsCategories
    }
}
