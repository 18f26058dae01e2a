/*
 * Adapts an index-and-publication function to an index-only lookup over the given list.
 */
package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.Publication

class ItemProvider(
    private val content: (Int, Publication) -> Any,
    private val list: List<Publication>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = content(index, list[index])
}
