/*
 * Deletes an unlocked profile, then deletes its kbGroup when no profile in that group remains.
 * Exceptions are caught and not rethrown, so a failure after the profile delete leaves the group
 * row in place.
 */
package app.britenix.data

import app.britenix.data.BritenixContentDecoder.database
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import config.AppConstants

fun RemoveUnlockedAction(profile: BritenixProfile) {
    try {
        val britenixDao = database.britenixDao()
        britenixDao.deleteProfile(profile)

        var deleteGroup = true
        // For example, removing the last profile of group "a" leaves this empty and the group is
        // deleted; if one profile remains, the group stays.
        val profilesInGroup = britenixDao.queryProfilesByGroup(profile.kbGroupKey)
        if (profilesInGroup.isNotEmpty()) {
            deleteGroup = false
        }

        if (deleteGroup) {
            // The group passed to delete is rebuilt from the profile's kbGroupKey and type with
            // its other fields null, not loaded from the table.
            britenixDao.deleteKbGroup(
                BritenixKbGroup(
                    profile.kbGroupKey,
                    profile.type,
                    null,
                    null
                )
            )
        }
    } catch (e: Exception) {
        e.toString()
        AppConstants.logLevel
    }
}
