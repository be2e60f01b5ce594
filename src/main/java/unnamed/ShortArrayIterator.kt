/*
 * Iterates a ShortArray from index 0 upward, returning one element for each nextShort call.
 */
package unnamed

import java.util.NoSuchElementException

class ShortArrayIterator(val array: ShortArray) : ShortIterator() {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    /**
     * Reading past the end undoes the increment before throwing NoSuchElementException, so index
     * stays at array.size and hasNext keeps returning false.
     */
    override fun nextShort(): Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
