/*
 * Predicate that accepts every Div except the Div.State variant.
 */
package unnamed

import com.yandex.div2.Div

object NotStateFilter : (Div) -> Boolean {
    override fun invoke(div: Div): Boolean = div !is Div.State
}
