/*
 * Loads the keyboard home tab categories and publishes them, with a load state, through read-only
 * LiveData. fetchKeyboardHomeCategories requests theme sections and pack sections concurrently and
 * waits for both. It then maps the theme sections to HomeCategory entries and inserts the first
 * pack section as a "supertheme" category. Observers see LOADING, then either COMPLETE with new
 * categories or ERROR.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.data.model.keyboard.HomeCategory
import app.state.LoadState
import app.remote.dataset.DatasetRemoteDataSource
import app.pack.RalveTraDataSource
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KeyboardHomeViewModel : ViewModel() {
    private val _loadingState = MutableLiveData<LoadState>()
    val loadingStateData = _loadingState as LiveData<LoadState>

    private val _categories = MutableLiveData<List<HomeCategory>>()
    val categoriesData = _categories as LiveData<List<HomeCategory>>

    fun fetchKeyboardHomeCategories() {
        viewModelScope.launch {
            this@KeyboardHomeViewModel._loadingState.setValue(LoadState.LOADING)
            // Both requests start before either is awaited, so they run in parallel.
            val deferredThemes =
                async {
                    DatasetRemoteDataSource.getKeyboardPageData("kbtheme_main")
                }
            val deferredPacks =
                async {
                    RalveTraDataSource.getRalveTraSections()
                }
            val themeSections = deferredThemes.await()
            val packSections = deferredPacks.await()
            this@KeyboardHomeViewModel._loadingState.setValue(
                if (themeSections.isNotEmpty()) {
                    val mutableHomeCategories =
                        themeSections.map { HomeCategory(it.key ?: "", it.title ?: "") }
                            .toMutableList()
                    // The first theme pack section becomes the second tab
                    val packFirstItem = packSections?.firstOrNull()
                    if (packFirstItem != null) {
                        // Index 1 puts the pack right after the first theme; themes A, B, C plus
                        // pack P give tabs A, P, B, C.
                        mutableHomeCategories.add(
                            1,
                            HomeCategory(
                                packFirstItem.key ?: "",
                                packFirstItem.title ?: "",
                                "supertheme"
                            )
                        )
                    }
                    // Categories are set before the state becomes COMPLETE, so a state observer
                    // can already read them.
                    this@KeyboardHomeViewModel._categories.value = mutableHomeCategories
                    LoadState.COMPLETE
                } else {
                    LoadState.ERROR
                }
            )
        }
    }
}
