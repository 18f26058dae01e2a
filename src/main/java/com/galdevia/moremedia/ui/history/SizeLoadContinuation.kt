package com.galdevia.moremedia.ui.history

import E5.c_2
import com.galdevia.moremedia.models.MediaEntry
import y.B_2

internal suspend fun sizeLoadContinuation(
    pager: B_2,
    items: c_2<MediaEntry>,
) {
    // Passes the item count, so an empty list passes zero.
    pager.m(items.size)
}
