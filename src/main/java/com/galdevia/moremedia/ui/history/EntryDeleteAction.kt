/*
 * Turns a per-entry callback into a no-argument function; invoke only forwards to invokeCallback,
 * so either name runs the callback once.
 */
package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.MediaEntry

/**
 * Fixes the entry at construction; each invoke passes that same entry.
 */
internal class EntryDeleteAction(
    private val callback: (MediaEntry) -> Unit,
    private val entry: MediaEntry,
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback(entry)
    }
}
