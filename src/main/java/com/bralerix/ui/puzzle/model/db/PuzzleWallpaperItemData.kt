/*
 * Room entity for one puzzle wallpaper row, keyed by key in the puzzle_wallpaper_list table, that
 * also implements Parcelable by hand so it can be passed between components. writeToParcel and
 * CREATOR must stay in step: both handle the same seven values in the same order, and lock is the
 * only Int among them.
 */
package com.bralerix.ui.puzzle.model.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PuzzleWallpaperItemData.TABLE_NAME)
data class PuzzleWallpaperItemData(
    @PrimaryKey val key: String,
    val name: String,
    val content: String,
    val createTime: String,
    val updateTime: String,
    val lock: Int = 0,
    val extra: String = ""
): Parcelable {
    companion object {

        const val TABLE_NAME = "puzzle_wallpaper_list"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PuzzleWallpaperItemData> {
            // Values are read back in the exact order writeToParcel wrote them, so adding,
            // removing or reordering a field must be done on both sides. Each readString()!!
            // throws if a null string is read.
            override fun createFromParcel(parcel: Parcel): PuzzleWallpaperItemData =
                PuzzleWallpaperItemData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<PuzzleWallpaperItemData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order here is the contract with createFromParcel: key, name, content, createTime,
     * updateTime, lock, extra.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(name)
        out.writeString(content)
        out.writeString(createTime)
        out.writeString(updateTime)
        out.writeInt(lock)
        out.writeString(extra)
    }

}
