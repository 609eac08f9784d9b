/*
 * Returns up to the 100 newest recents of the given type, or an empty list if the query throws.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import com.bralerix.ui.britenix.data.BritenixRecent

fun RecentListQuery(type: Int): List<BritenixRecent> {
    return try {
        database.britenixDao()
            .queryRecentsByType(type)
    } catch (e: Exception) {
        emptyList()
    }
}
