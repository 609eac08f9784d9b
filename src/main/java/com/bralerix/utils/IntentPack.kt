package com.bralerix.utils

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * An Activity to open later: its class name and extras. MainActivity opens it from "key_intent".
 */
class IntentPack(var className: String?, var extras: Bundle?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeBundle(extras)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IntentPack> {
        override fun createFromParcel(source: Parcel): IntentPack =
            IntentPack(source.readString(), source.readBundle(IntentPack::class.java.classLoader))

        override fun newArray(size: Int): Array<IntentPack?> = arrayOfNulls(size)
    }
}
