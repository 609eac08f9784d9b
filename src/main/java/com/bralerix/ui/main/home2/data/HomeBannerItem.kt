/*
 * A single banner entry that Gson fills from JSON and that is passed between components in a
 * Parcel. writeToParcel and ItemCreator.createFromParcel must keep one field order: priority as an
 * int, then title, picUrl, type and pageName as strings.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class HomeBannerItem(
    val priority: Int,
    val title: String,
    @field:SerializedName("pic_url") val picUrl: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("page_name") val pageName: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(priority)
        out.writeString(title)
        out.writeString(picUrl)
        out.writeString(type)
        out.writeString(pageName)
    }

    class ItemCreator : Parcelable.Creator<HomeBannerItem> {

        override fun createFromParcel(source: Parcel): HomeBannerItem {
            // The named arguments are evaluated in the order written, which matches the write
            // order. Each readString is asserted non-null, so a parcel holding a null string
            // throws here.
            return HomeBannerItem(
                priority = source.readInt(),
                title = source.readString()!!,
                picUrl = source.readString()!!,
                type = source.readString()!!,
                pageName = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<HomeBannerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerItem> = ItemCreator()
    }
}
