package app.pack

import android.util.Log
import app.remote.ContentClient
import app.remote.dataset.DatasetPage
import app.remote.dataset.DatasetSection
import com.bralerix.data.model.pack.RalveTraItem
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Reads the super-theme pack sections from the content server. A failed request gives null, which
 * the home screen treats as "no pack tab".
 */
object RalveTraDataSource {
    private const val TAG = "RalveTraDataSource"

    /**
     * The pack sections (categories) of the super-theme page.
     */
    suspend fun getRalveTraSections(): List<DatasetSection>? = withContext(Dispatchers.IO) {
        try {
            ContentClient.get<DatasetPage<DatasetSection>>(
                "pages/supertheme_main",
                emptyMap(),
                TypeToken.getParameterized(DatasetPage::class.java, DatasetSection::class.java).type
            ).items
        } catch (e: IOException) {
            Log.w(TAG, "Request failed", e)
            null
        }
    }

    /**
     * Up to limit packs of a category, from offset on; the page's offset is where the next page
     * starts. Null when the category can't be read.
     */
    suspend fun getRalveTraList(category: String, offset: Int, limit: Int): DatasetPage<RalveTraItem>? =
        withContext(Dispatchers.IO) {
            try {
                ContentClient.get<DatasetPage<RalveTraItem>>(
                    "supertheme/$category",
                    mapOf("offset" to offset, "limit" to limit),
                    TypeToken.getParameterized(DatasetPage::class.java, RalveTraItem::class.java).type
                )
            } catch (e: IOException) {
                Log.w(TAG, "Request failed", e)
                null
            }
        }
}
