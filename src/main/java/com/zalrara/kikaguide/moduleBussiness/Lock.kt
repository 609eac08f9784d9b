/*
 * Wraps an integer lock type code and moves it between components as a Parcelable or Serializable
 * value; DEFAULT and VIDEO are shared instances for the none and video codes.
 */
package com.zalrara.kikaguide.moduleBussiness

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Lock(val type: Int): Parcelable, Serializable {

    companion object {
        @JvmField
        val DEFAULT = Lock(LOCK_NONE)
        @JvmField
        val VIDEO = Lock(LOCK_VIDEO)
        const val LOCK_NONE : Int = 0
        const val LOCK_VIDEO : Int = 1
        const val LOCK_COIN : Int = 3
        const val LOCK_VIP : Int = 9
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * The parcel format is a single int: writeToParcel writes type and createFromParcel reads it
     * back, so the two must stay in step.
     */
    class ParcelCreator : Parcelable.Creator<Lock> {
        override fun createFromParcel(parcel: Parcel): Lock {
            return Lock(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Lock?>? {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
    }
}
