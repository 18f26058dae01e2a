/*
 * Static helpers for sorted-array lookup and array sizing: binary searches over the first size
 * elements of an int or long array, a null-tolerant equality wrapper, and rounding of sizes up to
 * capacities whose byte count is a power of two minus twelve. The int and long sizing methods turn
 * element counts into bytes, round them through the byte method, and turn the result back into
 * elements.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayUtils {
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int binarySearchInts(int[] array, int size, int value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum, so the midpoint stays correct even when low +
            // high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // On a miss this returns the complement of the insertion point, which is always negative;
        // searching 5 in [1, 3, 7] ends with low 2 and returns -3.
        return ~low;
    }

    public static final int binarySearchLongs(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static final boolean equalObjects(Object any1, Object any2) {
        return Intrinsics.areEqual(any1, any2);
    }

    public static final int idealByteArraySize(int need) {
        for (int shift = 4; shift < 32; shift++) {
            // The candidates are 4, 20, 52, 116 and so on; a need of 30 returns 52.
            int size = (1 << shift) - 12;
            if (need <= size) {
                return size;
            }
        }
        // Reached only when need is larger than every candidate, and then need comes back
        // unchanged.
        return need;
    }

    public static final int idealIntArraySize(int need) {
        // A need of 10 ints becomes 40 bytes, rounds to 52 and returns 13.
        return idealByteArraySize(need * 4) / 4;
    }

    public static final int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
