package app.remote.dataset

import android.util.Log
import app.remote.ContentClient
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Reads the content lists (keyboard-theme sections, categories, cool fonts, DIY parts) from the
 * content server. A failed request or an unknown key gives the empty or null answer that the
 * callers treat as their error state.
 */
object DatasetRemoteDataSource {
    private const val TAG = "DatasetRemoteDataSource"

    /**
     * The sections (home tabs) of the page with this key.
     */
    suspend fun getKeyboardPageData(pageKey: String): List<DatasetSection> =
        request(emptyList()) { page<DatasetSection>("pages/$pageKey", emptyMap()).items.orEmpty() }

    /**
     * Up to limit themes of a section, from offset on; null when the section can't be read.
     */
    suspend fun getKeyboardSectionData(key: String, offset: Int, limit: Int): List<DatasetItem>? =
        request(null) {
            page<DatasetItem>("sections/$key", mapOf("offset" to offset, "limit" to limit)).items
        }

    /**
     * The keyboard theme with this key, from all the sections; null when none has it.
     */
    suspend fun getKeyboardTheme(key: String): DatasetItem? =
        request(null) { page<DatasetItem>("sections/all", mapOf("key" to key, "limit" to 1)).items?.firstOrNull() }

    suspend fun getCategories(module: String, groupKey: String): List<DatasetCategory> =
        request(emptyList()) {
            page<DatasetCategory>("categories/$module", mapOf("group" to groupKey)).items.orEmpty()
        }

    /**
     * A page of the cool fonts in a category; its offset is where the next page starts.
     */
    suspend fun getZalleRioData(category: String, offset: Int, size: Int): DatasetPage<DatasetItem>? =
        request(null) { page("zallerio/$category", mapOf("offset" to offset, "limit" to size)) }

    suspend fun getDiyResource(type: String, offset: Int): DiyResource =
        request(DiyResource()) {
            DiyResource(page<DatasetSection>("diy/$type", mapOf("offset" to offset)).items)
        }

    private inline fun <reified T> page(path: String, query: Map<String, Any>): DatasetPage<T> =
        ContentClient.get(path, query, TypeToken.getParameterized(DatasetPage::class.java, T::class.java).type)

    private suspend fun <T> request(failed: T, block: () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: IOException) {
            Log.w(TAG, "Request failed", e)
            failed
        }
    }
}
