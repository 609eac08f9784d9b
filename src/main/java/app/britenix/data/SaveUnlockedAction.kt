/*
 * Writes the profile's decoded content back into contentJson, then inserts the profile and its
 * kbGroup, each replacing any conflicting row. Exceptions are caught and not rethrown.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import app.remote.dataset.DatasetJson
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import config.AppConstants

fun SaveUnlockedAction(britenixProfile: BritenixProfile, kbGroup: BritenixKbGroup) {
    // When content is null, contentJson is stored unchanged.
    britenixProfile.content?.let {
        britenixProfile.contentJson = DatasetJson.instance.gson().toJson(it)
    }
    try {
        val britenixDao = database.britenixDao()
        britenixDao.insertProfile(britenixProfile)
        britenixDao.insertKbGroup(kbGroup)
    } catch (e: Exception) {
        e.toString()
        AppConstants.logLevel
    }
}
