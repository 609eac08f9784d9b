package app.remote.wallpaper

import android.util.Log
import app.remote.ContentClient
import app.remote.dataset.DatasetCategory
import app.remote.dataset.DatasetPage
import com.bralerix.data.model.wallpaper.Wallpaper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Reads the wallpaper categories (the tabs of the wallpaper page) and their wallpapers from the
 * content server. A failed request gives null.
 */
object WallpaperRemoteDataSource {
    private const val TAG = "WallpaperRemoteDataSource"

    suspend fun getCategories(): List<DatasetCategory>? = request {
        ContentClient.get<DatasetPage<DatasetCategory>>(
            "wallpaper/categories", emptyMap(),
            object : TypeToken<DatasetPage<DatasetCategory>>() {}.type
        ).items
    }

    /** The first category's key, the one the wallpaper tab shows first; null as [getCategories] fails or lists none. */
    suspend fun getFirstCategory(): String? = getCategories()?.firstOrNull()?.key

    suspend fun getWallpapers(category: String, offset: Int, limit: Int): List<Wallpaper>? = request {
        ContentClient.get<DatasetPage<Wallpaper>>(
            "wallpaper/$category", mapOf("offset" to offset, "limit" to limit),
            object : TypeToken<DatasetPage<Wallpaper>>() {}.type
        ).items
    }

    private suspend fun <T> request(block: () -> T): T? = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: IOException) {
            Log.w(TAG, "Request failed", e)
            null
        }
    }
}
