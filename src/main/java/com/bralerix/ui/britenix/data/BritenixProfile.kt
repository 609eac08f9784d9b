package com.bralerix.ui.britenix.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * An unlocked kaomoji / text-art / quote resource (type 1, 2, 3) in the keyboard group it was
 * added to. Its texts are stored as JSON and read into content.
 */
@Entity(tableName = "britenix_profile")
class BritenixProfile {
    @PrimaryKey
    var key: String = ""
    var type: Int = 0
    var kbGroupKey: String = ""
    var title: String? = null
    var contentJson: String? = null

    @Ignore
    var content: List<BritenixContent>? = null
}
