/*
 * Holds a banner carousel config that Gson fills from the JSON keys interval_time and
 * banner_content, and carries it between Android components in a Parcel. writeToParcel and
 * ConfigCreator must read and write the same fields in the same order: interval, list-present
 * flag, size, then each item through HomeBannerItem.
 */
package com.bralerix.ui.main.home2.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class HomeBannerConfig(
    @field:SerializedName("interval_time") val intervalTime: Int,
    @field:SerializedName("banner_content") val bannerList: List<HomeBannerItem>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(intervalTime)
        if (bannerList == null) {
            out.writeInt(0)
        } else {
            // A flag of 1 comes before the size, so a two-item list writes 1, 2, then both items.
            // A null list writes only 0, which createFromParcel turns back into null rather than
            // an empty list.
            out.writeInt(1)
            out.writeInt(bannerList.size)
            for (addr in bannerList) {
                addr.writeToParcel(out, flags)
            }
        }
    }

    class ConfigCreator : Parcelable.Creator<HomeBannerConfig> {

        override fun createFromParcel(parcel: Parcel): HomeBannerConfig {
            val intervalTime = parcel.readInt()
            val bannerList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<HomeBannerItem>(size).apply {
                    repeat(size) {
                        add(HomeBannerItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return HomeBannerConfig(intervalTime, bannerList)
        }

        override fun newArray(size: Int): Array<HomeBannerConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerConfig> = ConfigCreator()
    }
}
