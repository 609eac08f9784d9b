/*
 * Looks up one profile by key and fills its content from contentJson. Returns null if no row
 * matches or if the query or parsing throws.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.contentListType
import app.britenix.data.BritenixContentDecoder.database
import app.remote.dataset.DatasetJson
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixProfile

fun UnlockedBritenixQuery(key: String): BritenixProfile? {
    return try {
        val profile: BritenixProfile? = database.britenixDao().queryProfileByKey(key)
        // Decodes the same way as decodeContents, applied to a single profile.
        if (profile != null) {
            val britenixContents =
                DatasetJson.instance.gson().fromJson<List<BritenixContent>>(profile.contentJson, contentListType)
            profile.content = britenixContents
        }
        profile
    } catch (e: Exception) {
        null
    }
}
