package kotlin.jvm.internal

/**
 * An iterator over elements of an array.
 */
private class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
    /** Counter to iterate over all array elements. */
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    /**
     * On overrun the index is restored, so hasNext stays false and every later call keeps throwing
     * NoSuchElementException.
     */
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

public fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
