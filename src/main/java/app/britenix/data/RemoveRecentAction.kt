/*
 * Deletes the given recent row by primary key; exceptions are caught and not rethrown.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import com.bralerix.ui.britenix.data.BritenixRecent
import config.AppConstants

fun RemoveRecentAction(recent: BritenixRecent) {
    try {
        database.britenixDao()
            .deleteRecent(recent)
    } catch (e: Exception) {
        e.toString()
        AppConstants.logLevel
    }
}
