/*
 * Provides thirty shared predicate instances, each tied to a kind number. Each one tests whether a
 * value is an instance of one DivKit type. invoke forwards to matches, which switches on kind.
 */
package unnamed

import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivGallery
import com.yandex.div2.DivImageScale
import com.yandex.div2.DivVisibility
import kotlin.jvm.internal.Lambda

// Tells whether a value is of the type picked by kind.
internal class TypeCheckPredicate(val kind: Int) : Lambda<Boolean>(1), Function1<Any, Boolean> {
    /**
     * Each branch is an is-check, so a value of an unexpected type returns false and never throws.
     */
    override fun invoke(p1: Any): Boolean = matches(p1)
    /**
     * Kinds map by number, not by type, and several kinds test the same type; for example, 0, 7, 9
     * and 13 all test DivAlignmentHorizontal. Any kind outside 0-28, including negatives, falls to
     * the else branch.
     */
    fun matches(v: Any): Boolean = when (kind) {
        // Kinds 0-6 each test a different type: horizontal alignment, vertical alignment, gallery
        // cross-content alignment, orientation, scrollbar, scroll mode and visibility.
        0 -> v is DivAlignmentHorizontal
        1 -> v is DivAlignmentVertical
        2 -> v is DivGallery.CrossContentAlignment
        3 -> v is DivGallery.Orientation
        4 -> v is DivGallery.Scrollbar
        5 -> v is DivGallery.ScrollMode
        6 -> v is DivVisibility
        // Kinds 7-12 and 13-18 both follow the pattern horizontal, vertical, horizontal, vertical,
        // image scale, visibility.
        7 -> v is DivAlignmentHorizontal
        8 -> v is DivAlignmentVertical
        9 -> v is DivAlignmentHorizontal
        10 -> v is DivAlignmentVertical
        11 -> v is DivImageScale
        12 -> v is DivVisibility
        13 -> v is DivAlignmentHorizontal
        14 -> v is DivAlignmentVertical
        15 -> v is DivAlignmentHorizontal
        16 -> v is DivAlignmentVertical
        17 -> v is DivImageScale
        18 -> v is DivVisibility
        // Kinds 19-23 and 24-28 follow the same pattern without the image-scale step: horizontal,
        // vertical, horizontal, vertical, visibility.
        19 -> v is DivAlignmentHorizontal
        20 -> v is DivAlignmentVertical
        21 -> v is DivAlignmentHorizontal
        22 -> v is DivAlignmentVertical
        23 -> v is DivVisibility
        24 -> v is DivAlignmentHorizontal
        25 -> v is DivAlignmentVertical
        26 -> v is DivAlignmentHorizontal
        27 -> v is DivAlignmentVertical
        28 -> v is DivVisibility
        else -> v is DivAlignmentHorizontal
    }

    /**
     * Each value is built once, when the companion is first used, so all callers share these
     * instances. The number in each name equals the kind passed; for example, scrollModeMatcher5
     * tests DivGallery.ScrollMode.
     */
    companion object {
        val horizontalAlignmentMatcher0 = TypeCheckPredicate(0)
        val verticalAlignmentMatcher1 = TypeCheckPredicate(1)
        val crossContentAlignmentMatcher2 = TypeCheckPredicate(2)
        val orientationMatcher3 = TypeCheckPredicate(3)
        val scrollbarMatcher4 = TypeCheckPredicate(4)
        val scrollModeMatcher5 = TypeCheckPredicate(5)
        val visibilityMatcher6 = TypeCheckPredicate(6)
        val horizontalAlignmentMatcher7 = TypeCheckPredicate(7)
        val verticalAlignmentMatcher8 = TypeCheckPredicate(8)
        val horizontalAlignmentMatcher9 = TypeCheckPredicate(9)
        val verticalAlignmentMatcher10 = TypeCheckPredicate(10)
        val imageScaleMatcher11 = TypeCheckPredicate(11)
        val visibilityMatcher12 = TypeCheckPredicate(12)
        val horizontalAlignmentMatcher13 = TypeCheckPredicate(13)
        val verticalAlignmentMatcher14 = TypeCheckPredicate(14)
        val horizontalAlignmentMatcher15 = TypeCheckPredicate(15)
        val verticalAlignmentMatcher16 = TypeCheckPredicate(16)
        val imageScaleMatcher17 = TypeCheckPredicate(17)
        val visibilityMatcher18 = TypeCheckPredicate(18)
        val horizontalAlignmentMatcher19 = TypeCheckPredicate(19)
        val verticalAlignmentMatcher20 = TypeCheckPredicate(20)
        val horizontalAlignmentMatcher21 = TypeCheckPredicate(21)
        val verticalAlignmentMatcher22 = TypeCheckPredicate(22)
        val visibilityMatcher23 = TypeCheckPredicate(23)
        val horizontalAlignmentMatcher24 = TypeCheckPredicate(24)
        val verticalAlignmentMatcher25 = TypeCheckPredicate(25)
        val horizontalAlignmentMatcher26 = TypeCheckPredicate(26)
        val verticalAlignmentMatcher27 = TypeCheckPredicate(27)
        val visibilityMatcher28 = TypeCheckPredicate(28)
        /**
         * Kind 29 has no branch of its own and relies on the else case.
         */
        val horizontalAlignmentMatcher29 = TypeCheckPredicate(29)
    }
}
