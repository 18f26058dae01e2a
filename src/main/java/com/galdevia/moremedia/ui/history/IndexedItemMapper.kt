/*
 * Maps an index to the callback's result for the list item at that index; out-of-range indexes
 * throw.
 */
package com.galdevia.moremedia.ui.history

class IndexedItemMapper(
    private val callback: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return mapItem(index)
    }

    fun mapItem(index: Int): Any? {
        return callback(items[index])
    }
}
