/*
 * Both invoke and invokeCallback end in one call of the callback, and any exception it throws goes
 * straight to the caller.
 */
package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.MediaEntry

/**
 * Wraps one entry so its callback can run as a no-argument action.
 */
internal class EntryRenameAction(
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
