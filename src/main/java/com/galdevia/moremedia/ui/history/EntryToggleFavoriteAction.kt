/*
 * Each invoke runs onAction once with the stored entry; repeated calls pass that same entry again.
 */
package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.MediaEntry

/**
 * Binds one entry to a callback so it can be passed as () -> Unit.
 */
class EntryToggleFavoriteAction(
    private val onAction: (MediaEntry) -> Unit,
    private val entry: MediaEntry,
) : () -> Unit {
    override fun invoke() = onAction(entry)
}
