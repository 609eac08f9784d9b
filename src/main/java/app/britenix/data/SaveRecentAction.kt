/*
 * Inserts the recent row, replacing any row with the same key; exceptions are caught and not
 * rethrown.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import com.bralerix.ui.britenix.data.BritenixRecent
import config.AppConstants

fun SaveRecentAction(recent: BritenixRecent) {
    try {
        database.britenixDao()
            .insertRecent(recent)
    } catch (e: Exception) {
        e.toString()
        AppConstants.logLevel
    }
}
