/*
 * Room access for the recent, profile and kbGroup tables. Each @Insert replaces a row that
 * conflicts on a key, and each @Delete removes the row matching the entity's primary key.
 */
package app.britenix.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent

@Dao
interface BritenixDao {

    /**
     * Returns at most the 100 newest recents of a type; older rows stay stored but are never
     * returned here.
     */
    @Query("SELECT * FROM britenix_recent WHERE type = :britenixType ORDER BY createAt DESC LIMIT 100")
    fun queryRecentsByType(britenixType: Int): List<BritenixRecent>

    @Query("SELECT * FROM britenix_profile WHERE kbGroupKey = :groupKey")
    fun queryProfilesByGroup(groupKey: String): List<BritenixProfile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecent(recent: BritenixRecent)

    /**
     * Gives null when no profile has this key.
     */
    @Query("SELECT * FROM britenix_profile WHERE key = :resKey")
    fun queryProfileByKey(resKey: String): BritenixProfile?

    @Delete
    fun deleteRecent(recent: BritenixRecent)

    @Query("SELECT * FROM britenix_kb_group WHERE type = :britenixType")
    fun queryKbGroupsByType(britenixType: Int): List<BritenixKbGroup>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKbGroup(group: BritenixKbGroup)

    @Delete
    fun deleteKbGroup(kbGroup: BritenixKbGroup)

    @Query("SELECT * FROM britenix_profile WHERE type = :britenixType")
    fun queryProfilesByType(britenixType: Int): List<BritenixProfile>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProfile(profile: BritenixProfile)

    @Delete
    fun deleteProfile(profile: BritenixProfile)
}
