/*
 * Copies a collection into an array by walking its iterator, using size only as the first
 * capacity. If the iterator yields more elements than size, the array grows, and if it yields
 * fewer, the result is trimmed. When the caller's array is used, a null after the last element
 * marks the end instead.
 */
package app.util

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

public fun Collection<*>.toArray(): Array<Any?> {
    // Every empty result returns this one shared zero-length array.
    val result = EMPTY_ARRAY
    val size = size
    if (size == 0) return result
    val iterator = iterator()
    if (!iterator.hasNext()) return result
    var array: Array<Any?> = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        array[index++] = iterator.next()
        if (index >= array.size) {
            if (!iterator.hasNext()) {
                return array
            }
            // grow by about 1.5x, capped just below Int.MAX_VALUE
            var newSize = index.times(3).plus(1).ushr(1)
            // For index 4 the new size is (4*3+1)>>>1 = 6. A result not larger than index can only
            // come from 3*index+1 overflowing, so the size is capped instead.
            if (newSize <= index) {
                newSize = Int.MAX_VALUE - 2
                if (index >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            array = array.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // The iterator ended early, so the trailing null slots are cut off.
                return array.copyOf(index)
            }
        }
    }
}

public fun <T> Collection<T>.toArray(array: Array<T?>): Array<T?> {
    val size = size
    if (size == 0) {
        // The caller's array is returned with its first slot set to null to mark that there are no
        // elements.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    // The caller's array is reused when it is large enough. Otherwise reflection builds a new
    // array with the same component type, so the runtime array type still matches.
    var result: Array<T?> = if (size <= array.size) array else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    }

    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // grow by about 1.5x, capped just below Int.MAX_VALUE
            var newSize = index.times(3).plus(1).ushr(1)
            if (newSize <= index) {
                newSize = Int.MAX_VALUE - 2
                if (index >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // Only the caller's array is null-terminated, and slots after the terminator keep
                // their old values.
                if (result === array) {
                    array[index] = null // null-terminate
                    return array
                } else {
                    return result.copyOf(index)
                }
            }
        }
    }
}
