/*
 * Returns the kbGroup rows of the given type, or an empty list if the database call throws.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import com.bralerix.ui.britenix.data.BritenixKbGroup

fun KbGroupsQuery(type: Int): List<BritenixKbGroup> {
    return try {
        database.britenixDao()
            .queryKbGroupsByType(type)
    } catch (e: Exception) {
        emptyList()
    }
}
