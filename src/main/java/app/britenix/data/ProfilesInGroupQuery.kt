/*
 * Loads the profiles whose kbGroupKey matches and decodes each one's contentJson into content.
 * Returns an empty list if the query or decoding throws.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import app.britenix.data.BritenixContentDecoder.decodeContents
import com.bralerix.ui.britenix.data.BritenixProfile

fun ProfilesInGroupQuery(groupKey: String): List<BritenixProfile> {
 return try {
     val list = database.britenixDao()
         .queryProfilesByGroup(groupKey)
     return decodeContents(list)
 } catch (e: Exception) {
     emptyList()
 }
}
