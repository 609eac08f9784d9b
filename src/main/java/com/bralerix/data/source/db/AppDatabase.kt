package com.bralerix.data.source.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.britenix.data.BritenixDao
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.data.BritenixRecent

/**
 * The app's database: the unlocked kaomoji / text-art / quote resources, the keyboard groups they
 * were added to and the recently used texts.
 */
@Database(
    entities = [BritenixProfile::class, BritenixKbGroup::class, BritenixRecent::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun britenixDao(): BritenixDao
}
