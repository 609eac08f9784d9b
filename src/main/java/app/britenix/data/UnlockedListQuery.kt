/*
 * Loads all profiles of the given type with content decoded from contentJson, or an empty list if
 * the query or decoding throws.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import app.britenix.data.BritenixContentDecoder.decodeContents
import com.bralerix.ui.britenix.data.BritenixProfile

fun UnlockedListQuery(type: Int): List<BritenixProfile> {
    return try {
        val list = database.britenixDao()
            .queryProfilesByType(type)
        return decodeContents(list)
    } catch (e: Exception) {
        emptyList()
    }
}
