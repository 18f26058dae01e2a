/*
 * Stores MediaType as its enum name, and an unknown stored name makes enumValueOf throw.
 */
package com.galdevia.moremedia.models

import androidx.room.TypeConverter

class MediaEntryConverters {
    @TypeConverter
    fun fromMediaType(value: MediaType): String = value.name

    @TypeConverter
    fun toMediaType(value: String): MediaType = enumValueOf(value)
}
