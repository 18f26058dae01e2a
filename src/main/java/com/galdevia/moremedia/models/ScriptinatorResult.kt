/*
 * Flattens a list of keyword and definition pairs into an Android Parcel and rebuilds it. The
 * outer result writes a count, then each keyword writes its two strings. The outer Creator reads
 * the count and calls the keyword CREATOR that many times. Reading must follow the exact write
 * order, since Parcel fields carry no names.
 */
package com.galdevia.moremedia.models

import android.os.Parcel
import android.os.Parcelable

data class ScriptinatorResult(
    val keywords: List<ScriptinatorKeyword> = emptyList(),
) : Parcelable {

    data class ScriptinatorKeyword(
        val keyword: String,
        val definition: String? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(keyword)
            dest.writeString(definition)
        }

        class Creator : Parcelable.Creator<ScriptinatorKeyword> {
            override fun createFromParcel(parcel: Parcel): ScriptinatorKeyword {
                // Reads the fields in the same order that writeToParcel wrote them; the !! throws
                // if the keyword slot held null.
                return ScriptinatorKeyword(
                    keyword = parcel.readString()!!,
                    definition = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ScriptinatorKeyword?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScriptinatorKeyword> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many keyword records follow; an empty list
        // writes just 0.
        dest.writeInt(keywords.size)
        keywords.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<ScriptinatorResult> {
        override fun createFromParcel(parcel: Parcel): ScriptinatorResult {
            val size = parcel.readInt()
            return ScriptinatorResult(
                keywords = List(size) { ScriptinatorKeyword.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ScriptinatorResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScriptinatorResult> = Creator()
    }
}
