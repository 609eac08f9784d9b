package com.bralerix.ui.britenix.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A kaomoji / text-art / quote text the user sent lately, with the time it was sent.
 */
@Entity(tableName = "britenix_recent")
class BritenixRecent(
    @PrimaryKey
    var content: String,
    var type: Int,
    var createAt: Long,
)
