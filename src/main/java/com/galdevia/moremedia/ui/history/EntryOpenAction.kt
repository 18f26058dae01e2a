/*
 * Adapts a (MediaEntry) -> Unit callback to () -> Unit; invoke delegates to invokeCallback, which
 * callers may also call directly.
 */
package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.MediaEntry

/**
 * Each invoke calls the callback with the entry given at construction.
 */
internal class EntryOpenAction(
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
