/*
 * Acts as a function of position, returning the callback's result for the item found at each
 * index.
 */
package com.galdevia.moremedia.ui.history

class IndexedItemMapperCopy(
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
