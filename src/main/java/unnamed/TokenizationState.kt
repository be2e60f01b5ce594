/*
 * Tracks a read position over a char array. current and the companion peeks read at that position
 * and at its neighbours, advance moves forward one step, and substring copies a range.
 */
package unnamed

import java.util.Arrays

// Cursor over the characters being tokenized; reads past either end give NUL.
data class TokenizationState(
    val source: CharArray,
) : Any() {
    /**
     * advance has no bounds check, so position can run past the end; current then returns NUL.
     */
    var position = 0
    val tokens: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic
        fun peekPrevious(state: TokenizationState): Char {
            val idx = state.position - 1
            // At position 0 this returns NUL; with a two-char source at position 1, peekNext also
            // returns NUL because index 2 is out of range.
            return if (idx >= 0) state.source[idx] else 0.toChar()
        }

        @JvmStatic
        fun peekNext(state: TokenizationState): Char {
            val idx = state.position + 1
            return if (idx < state.source.size) state.source[idx] else 0.toChar()
        }
    }

    fun current(): Char = if (position >= source.size) 0.toChar() else source[position]

    fun advance() {
        position += 1
    }

    /**
     * end is exclusive; indexes outside the array, or start greater than end, throw.
     */
    fun substring(start: Int, end: Int): String = source.concatToString(start, end)

    /**
     * Equality and hash use only the source contents, so two states at different positions, or
     * with different tokens, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TokenizationState
        return Arrays.equals(source, other.source)
    }

    override fun hashCode(): Int = Arrays.hashCode(source)
}
