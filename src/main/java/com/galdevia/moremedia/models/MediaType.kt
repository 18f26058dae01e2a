/*
 * Lists the four media kinds, which are parceled by name rather than by position.
 */
package com.galdevia.moremedia.models

import android.os.Parcel
import android.os.Parcelable

enum class MediaType : Parcelable {
    Youtube,
    Video,
    Website,

    @Suppress("EnumEntryName")
    Pdf,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MediaType> {
        override fun createFromParcel(parcel: Parcel): MediaType {
            // valueOf throws IllegalArgumentException for a name that matches no entry.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaType?> {
            return arrayOfNulls(size)
        }
    }
}
