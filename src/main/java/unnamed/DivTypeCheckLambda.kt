/*
 * Packs thirty small functions into one class, and caseIndex picks which one an instance runs.
 * Type-test indices return a Boolean saying whether the value belongs to a given div2 type. Parse
 * indices match a string against each enum constant's b in a fixed order and return the first
 * match, or null if none matches. The remaining indices cast the value and return its canonical
 * class name, an iterator, the value itself, or an IndexedValue's value. Callers use the prebuilt
 * instances in the companion, and each call goes through invoke, which branches on caseIndex
 * twice.
 */
package unnamed

import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivLineStyle
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivTooltip
import com.yandex.div2.DivTransitionSelector
import com.yandex.div2.DivTransitionTrigger
import com.yandex.div2.DivTrigger
import com.yandex.div2.DivVideoScale
import com.yandex.div2.DivVisibility

import kotlin.collections.IndexedValue
import kotlin.sequences.Sequence

// Several small lambdas share this class; caseIndex selects the one that runs.
internal class DivTypeCheckLambda(private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The first when computes the type-test result; the second decides what is returned. Non-test
     * indices cast with as, so a value of the wrong type, or null, throws instead of returning
     * null.
     */
    override fun invoke(value: Any?): Any? {
        // Index 22 has no branch of its own and reaches else, so it tests DivVisibility just as 7
        // and 17 do.
        val isMatch: Boolean = when (caseIndex) {
            0 -> value is DivAlignmentVertical
            1 -> value is DivSizeUnit
            2 -> value is DivFontWeight
            3 -> value is DivLineStyle
            4 -> value is DivAlignmentHorizontal
            5 -> value is DivAlignmentVertical
            6 -> value is DivLineStyle
            7 -> value is DivVisibility
            8 -> value is DivTooltip.Position
            9 -> value is DivTooltip.Position
            12 -> value is DivTrigger.Mode
            13 -> value is DivTrigger.Mode
            14 -> value is DivAlignmentHorizontal
            15 -> value is DivAlignmentVertical
            16 -> value is DivVideoScale
            17 -> value is DivVisibility
            19 -> value is DivAlignmentHorizontal
            20 -> value is DivAlignmentVertical
            21 -> value is DivVideoScale
            else -> value is DivVisibility
        }
        // Indices missing from every branch, including negatives and values above 29, fall to the
        // last else and must receive an IndexedValue.
        when (caseIndex) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22 -> return isMatch
            // Tries NONE, DATA_CHANGE, STATE_CHANGE, then ANY_CHANGE. For example, a string equal
            // to STATE_CHANGE.b fails the first two comparisons and returns STATE_CHANGE.
            10 -> {
                val str = value as String
                var enumValue = DivTransitionSelector.NONE
                if (str != enumValue.b) {
                    enumValue = DivTransitionSelector.DATA_CHANGE
                    if (str != enumValue.b) {
                        enumValue = DivTransitionSelector.STATE_CHANGE
                        if (str != enumValue.b) {
                            enumValue = DivTransitionSelector.ANY_CHANGE
                            if (str != enumValue.b) {
                                return null
                            }
                        }
                    }
                }
                return enumValue
            }
            // Same scheme with three trigger constants; a string matching none of them returns
            // null.
            11 -> {
                val str = value as String
                var enumValue = DivTransitionTrigger.DATA_CHANGE
                if (str != enumValue.b) {
                    enumValue = DivTransitionTrigger.STATE_CHANGE
                    if (str != enumValue.b) {
                        enumValue = DivTransitionTrigger.VISIBILITY_CHANGE
                        if (str != enumValue.b) {
                            return null
                        }
                    }
                }
                return enumValue
            }
            // Tries FILL, NO_SCALE, then FIT, returning null when the string equals none of their
            // b values.
            18 -> {
                val str = value as String
                var enumValue = DivVideoScale.FILL
                if (str != enumValue.b) {
                    enumValue = DivVideoScale.NO_SCALE
                    if (str != enumValue.b) {
                        enumValue = DivVideoScale.FIT
                        if (str != enumValue.b) {
                            return null
                        }
                    }
                }
                return enumValue
            }
            // Tries VISIBLE, INVISIBLE, then GONE, with null for any other string.
            23 -> {
                val str = value as String
                var enumValue = DivVisibility.VISIBLE
                if (str != enumValue.b) {
                    enumValue = DivVisibility.INVISIBLE
                    if (str != enumValue.b) {
                        enumValue = DivVisibility.GONE
                        if (str != enumValue.b) {
                            return null
                        }
                    }
                }
                return enumValue
            }
            // getCanonicalName gives null for classes without a canonical name, such as anonymous
            // ones, and assigning that to a non-null String throws.
            24 -> {
                val cls = value as Class<*>
                val canonicalName: String = cls.getCanonicalName()
                return canonicalName
            }
            // Each call returns a new iterator from the sequence, so a sequence that can be
            // iterated only once gives elements only on the first call.
            25 -> {
                val sequence = value as Sequence<*>
                return sequence.iterator()
            }
            26 -> {
                val iterable = value as Iterable<*>
                return iterable.iterator()
            }
            // Indices 27 and 28 return their input unchanged, null included.
            27, 28 -> return value
            else -> {
                val indexedValue = value as IndexedValue<*>
                return indexedValue.value
            }
        }
    }

    /**
     * Each field is one shared instance for its index. The Alt fields run the same type test as a
     * lower index, e.g. isVisibilityAlt (17) and isVisibility (7).
     */
    companion object {
        @JvmField val isAlignmentVertical = DivTypeCheckLambda(0)
        @JvmField val isSizeUnit = DivTypeCheckLambda(1)
        @JvmField val isFontWeight = DivTypeCheckLambda(2)
        @JvmField val isLineStyle = DivTypeCheckLambda(3)
        @JvmField val isAlignmentHorizontal = DivTypeCheckLambda(4)
        @JvmField val isVerticalAlignmentValue = DivTypeCheckLambda(5)
        @JvmField val isLineStyleAlt = DivTypeCheckLambda(6)
        @JvmField val isVisibility = DivTypeCheckLambda(7)
        @JvmField val isTooltipPosition = DivTypeCheckLambda(8)
        @JvmField val isTooltipPositionAlt = DivTypeCheckLambda(9)
        @JvmField val parseTransitionSelector = DivTypeCheckLambda(10)
        @JvmField val parseTransitionTrigger = DivTypeCheckLambda(11)
        @JvmField val isTriggerMode = DivTypeCheckLambda(12)
        @JvmField val isTriggerModeAlt = DivTypeCheckLambda(13)
        @JvmField val isHorizontalAlignmentAlt = DivTypeCheckLambda(14)
        @JvmField val isVerticalAlignmentAlt = DivTypeCheckLambda(15)
        @JvmField val isVideoScale = DivTypeCheckLambda(16)
        @JvmField val isVisibilityAlt = DivTypeCheckLambda(17)
        @JvmField val parseVideoScale = DivTypeCheckLambda(18)
        @JvmField val isHorizontalAlignmentAlt2 = DivTypeCheckLambda(19)
        @JvmField val isVerticalAlignmentAlt2 = DivTypeCheckLambda(20)
        @JvmField val isVideoScaleAlt = DivTypeCheckLambda(21)
        @JvmField val isVisibilityAlt2 = DivTypeCheckLambda(22)
        @JvmField val parseVisibility = DivTypeCheckLambda(23)
        @JvmField val canonicalClassName = DivTypeCheckLambda(24)
        @JvmField val sequenceIterator = DivTypeCheckLambda(25)
        @JvmField val iterableIterator = DivTypeCheckLambda(26)
        @JvmField val passThroughSecond = DivTypeCheckLambda(27)
        @JvmField val passThroughThird = DivTypeCheckLambda(28)
        @JvmField val indexedValue = DivTypeCheckLambda(29)
    }
}
