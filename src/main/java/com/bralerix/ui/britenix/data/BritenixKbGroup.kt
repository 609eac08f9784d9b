package com.bralerix.ui.britenix.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A keyboard group of kaomoji / text-art / quote resources (type 1, 2, 3), with its name and icon.
 */
@Entity(tableName = "britenix_kb_group")
class BritenixKbGroup(
    @PrimaryKey
    var key: String,
    var type: Int,
    var name: String?,
    var icon: String?,
)
