/*
 * Checks pure-JVM library helpers: sorted-array search, array sizing, an access-ordered LRU cache
 * and value-based input source types.
 */
package app

import app.collections.ArrayUtils
import app.collections.LruCache
import app.input.InputSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryPartsTest {
    @Test
    fun binarySearchFindsOrEncodesTheInsertionPointWithinSize() {
        val ints = intArrayOf(1, 3, 5, 7, 0)
        // Arguments are array, size and value. A miss returns minus the insertion point minus one;
        // for example, 4 would go at index 2, giving -3.
        assertEquals(2, ArrayUtils.binarySearchInts(ints, 4, 5))
        assertEquals(-3, ArrayUtils.binarySearchInts(ints, 4, 4))
        assertEquals(-1, ArrayUtils.binarySearchInts(ints, 4, 0))
        // the trailing 0 lies past size, so 9 goes after 7
        assertEquals(-5, ArrayUtils.binarySearchInts(ints, 4, 9))
        assertEquals(-1, ArrayUtils.binarySearchInts(ArrayUtils.EMPTY_INTS, 0, 3))
        assertTrue(ArrayUtils.binarySearchInts(intArrayOf(2, 2, 2), 3, 2) in 0..2)
        val longs = longArrayOf(-5L, 10L, Long.MAX_VALUE)
        assertEquals(2, ArrayUtils.binarySearchLongs(longs, 3, Long.MAX_VALUE))
        assertEquals(-2, ArrayUtils.binarySearchLongs(longs, 3, 0L))
    }

    @Test
    fun idealSizesRoundUpToPowerOfTwoLessTwelveBytes() {
        // Sizes are in bytes: 0 gives 16-12=4, 20 fits 32-12 exactly, and 21 needs 64-12=52. Six
        // ints need 24 bytes, so 52/4=13, and five longs need 40, so 52/8=6.
        assertEquals(4, ArrayUtils.idealByteArraySize(0))
        assertEquals(20, ArrayUtils.idealByteArraySize(20))
        assertEquals(52, ArrayUtils.idealByteArraySize(21))
        assertEquals(13, ArrayUtils.idealIntArraySize(6))
        assertEquals(6, ArrayUtils.idealLongArraySize(5))
        // Past every power of two, the size stays as given.
        assertEquals(Int.MAX_VALUE, ArrayUtils.idealByteArraySize(Int.MAX_VALUE))
    }

    @Test
    fun lruCacheIteratesFromLeastToMostRecentlyUsed() {
        val cache = LruCache(4, 0.75f)
        cache.put("a", 1)
        cache.put("b", 2)
        cache.put("c", 3)
        assertEquals(1, cache.get("a"))
        // get moved a behind c, and the second put moves b to the end, giving c, a, b.
        cache.put("b", 20)
        assertEquals(listOf("c", "a", "b"), cache.entries().map { (it as Map.Entry<*, *>).key })
        assertEquals(3, cache.remove("c"))
        assertEquals(listOf("a", "b"), cache.entries().map { (it as Map.Entry<*, *>).key })
    }

    @Test
    fun inputSourceTypesCompareAndPrintByRawValue() {
        val touch = InputSourceType.fromValue(1)
        assertEquals(InputSourceType.getTouch(), touch.value)
        assertEquals(2, InputSourceType.INSTANCE.keyboard)
        assertEquals("Touch", touch.toString())
        assertEquals("Keyboard", InputSourceType.fromValue(2).toString())
        assertEquals("Error", InputSourceType.fromValue(0).toString())
        val again = InputSourceType.fromValue(1)
        // fromValue builds a new object on each call, yet equality and hash follow the raw value,
        // and a bare Int is never equal.
        assertNotSame(touch, again)
        assertEquals(touch, again)
        assertEquals(touch.hashCode(), again.hashCode())
        assertNotEquals(touch, InputSourceType.fromValue(2))
        assertFalse(touch.equals(1))
    }
}
