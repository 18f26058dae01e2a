package com.galdevia.moremedia.ui.history

import com.galdevia.moremedia.models.Publication

class NullItemKey(
    private val list: List<Publication>,
) : (Int) -> Any? {
    // Every item shares the same (null) value.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        list[index]
        return null
    }
}
