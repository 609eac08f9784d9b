/*
 * Loads the wallpaper categories and publishes them through two LiveData streams. loadPages sets
 * LOADING, fetches in viewModelScope and ends in ERROR or COMPLETE. The list is published before
 * COMPLETE, so anyone reacting to the state finds pages already set.
 */
package app.wallpaper.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.wallpaper.WallpaperRemoteDataSource
import app.state.LoadState
import kotlinx.coroutines.launch

/**
 * The tabs of the wallpaper page: pairs of category key and title. No category is an error.
 */
class WallpaperHomeViewModel : ViewModel() {
    private val state = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = state
    private val pageList = MutableLiveData<List<Pair<String, String>>>()
    val pages: LiveData<List<Pair<String, String>>> = pageList

    fun loadPages() {
        state.value = LoadState.LOADING
        viewModelScope.launch {
            // A null category list becomes empty, and null keys or names become empty strings. A
            // server that returns nothing therefore reaches the ERROR branch instead of crashing.
            val categories = WallpaperRemoteDataSource.getCategories().orEmpty()
                .map { Pair(it.key.orEmpty(), it.name.orEmpty()) }
            if (categories.isEmpty()) {
                state.value = LoadState.ERROR
            } else {
                pageList.value = categories
                state.value = LoadState.COMPLETE
            }
        }
    }
}
