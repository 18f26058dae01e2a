/*
 * Publication stored as a Room entity keyed by id and also Parcelable; cover image and url may be
 * null, while lastVisitedDate is a Long.
 */
package com.galdevia.moremedia.models

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Publication(
        @PrimaryKey val id: String,
        val title: String,
        val coverImageUrl: String?,
        val url: String?,
        val lastVisitedDate: Long
) : Parcelable {
    /**
     * The empty companion allows companion extensions to be declared as Publication-level members.
     */
    companion object
}
