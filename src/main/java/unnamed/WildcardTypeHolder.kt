/*
 * Implements java.lang.reflect.WildcardType with at most one upper and one lower bound. A null
 * upper bound is reported as Object, and equality and hashing go through the bound arrays.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Arrays

class WildcardTypeHolder(upperBound: Type?, lowerBound: Type?) : WildcardType, Type {
    val upperBound: Type?
    val lowerBound: Type?
    override fun equals(other: Any?): Boolean {
        // Comparing the bound arrays of any WildcardType lets this match JDK wildcards with the
        // same bounds.
        return (other is WildcardType
                && Arrays.equals(upperBounds, other.upperBounds)
                && Arrays.equals(lowerBounds, other.lowerBounds))
    }

    override fun hashCode(): Int {
        // Built from the same arrays as equals, so equal wildcards hash alike.
        return Arrays.hashCode(upperBounds) xor Arrays.hashCode(lowerBounds)
    }

    override fun getLowerBounds(): Array<Type> {
        return if (lowerBound != null) arrayOf(lowerBound) else arrayOf()
    }

    override fun getTypeName(): String {
        // A lower bound of String gives "? super java.lang.String"; no bounds, or an upper bound
        // of Object, gives "?".
        return if (lowerBound != null) {
            "? super " + lowerBound.typeName
        } else if (upperBound == null || upperBound == Any::class.java) {
            "?"
        } else {
            "? extends " + upperBound.typeName
        }
    }

    override fun getUpperBounds(): Array<Type> {
        // (null, null) and (Object, null) therefore report the same bounds and compare equal.
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun toString(): String {
        return typeName
    }

    init {
        this.upperBound = upperBound
        this.lowerBound = lowerBound
    }

    companion object {
        /**
         * The unbounded wildcard, printed as "?".
         */
        val STAR: WildcardTypeHolder = WildcardTypeHolder(null, null)
    }
}
