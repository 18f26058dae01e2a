/*
 * Defines the Room row for a saved media item and its hand-written Parcelable form. Room stores
 * mediaType as text through MediaEntryConverters and ties each row to a Publication by id.
 * writeToParcel and Creator handle the fields in one fixed order, so any field that is added or
 * moved must change on both sides in step.
 */
package com.galdevia.moremedia.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Deleting a Publication keeps its entries but sets their publication id to null, and the index
 * spares lookups and foreign-key checks on that column a full table scan.
 */
@Entity(
    tableName = "MediaEntry",
    foreignKeys = [
        ForeignKey(
            entity = Publication::class,
            parentColumns = ["id"],
            childColumns = ["media_entry_publication_id"],
            onDelete = ForeignKey.SET_NULL
        )
    ],
    indices = [Index("media_entry_publication_id")]
)
@TypeConverters(MediaEntryConverters::class)
data class MediaEntry(
    @PrimaryKey
    @ColumnInfo(name = "media_entry_uid")
    val uid: String,
    @ColumnInfo(name = "media_type")
    val mediaType: MediaType,
    @ColumnInfo(name = "media_entry_created_at")
    val createDate: Long,
    @ColumnInfo(name = "media_entry_title")
    val title: String,
    @ColumnInfo(name = "media_entry_url")
    val url: String,
    @ColumnInfo(name = "media_entry_user_title")
    val userTitle: String?,
    @ColumnInfo(name = "media_entry_is_favorite")
    val isFavorite: Boolean,
    @ColumnInfo(name = "media_entry_last_visited_at")
    val lastVisitedDate: Long,
    @ColumnInfo(name = "media_entry_publication_id")
    val publicationId: String? = null,
    @ColumnInfo(name = "media_entry_publication_fetched_at")
    val publicationFetchedDate: Long? = null,
) : Parcelable {
    /**
     * Picks the first non-blank value of userTitle, title and url, falling back to uid; a blank
     * userTitle with the title News gives News.
     */
    val displayTitle: String
        get() = when {
            !userTitle.isNullOrBlank() -> userTitle
            title.isNotBlank() -> title
            url.isNotBlank() -> url
            else -> uid
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        mediaType.writeToParcel(dest, flags)
        dest.writeLong(createDate)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(userTitle)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeLong(lastVisitedDate)
        dest.writeString(publicationId)
        // A flag int marks presence: null writes only 0, while a value writes 1 and then the long,
        // which createFromParcel reads back the same way.
        if (publicationFetchedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(publicationFetchedDate)
        }
    }

    class Creator : Parcelable.Creator<MediaEntry> {
        override fun createFromParcel(parcel: Parcel): MediaEntry {
            // Reads in exactly the order writeToParcel wrote, and uid, title and url must be
            // non-null or the !! throws.
            return MediaEntry(
                uid = parcel.readString()!!,
                mediaType = MediaType.CREATOR.createFromParcel(parcel),
                createDate = parcel.readLong(),
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                userTitle = parcel.readString(),
                isFavorite = parcel.readInt() != 0,
                lastVisitedDate = parcel.readLong(),
                publicationId = parcel.readString(),
                publicationFetchedDate = if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<MediaEntry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks it up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaEntry> = Creator()
    }
}
