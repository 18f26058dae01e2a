package com.galdevia.moremedia.ui.history

import androidx.compose.runtime.MutableState
import com.galdevia.moremedia.models.MediaEntry

internal class MediaEntryPresentCheck(
    private val uid: String?,
    private val entries: MutableState<List<MediaEntry>>,
) : () -> Boolean {
    /**
     * A null uid is never present, and entries.value is read here so a derivedStateOf tracks it.
     */
    override fun invoke(): Boolean = uid != null && entries.value.any { entry -> entry.uid == uid }
}
