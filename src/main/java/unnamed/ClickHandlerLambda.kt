/*
 * Stores a target and a page index as a no-argument action. Calling it switches on kind: kinds 0-3
 * cast the target to an Int callback, and any other kind casts it to DivTabsEventManager.
 */
package unnamed

import com.yandex.div.core.view2.divs.tabs.DivTabsEventManager
import kotlin.jvm.internal.Lambda

// Passes the page index to a callback (kinds 0-3) or to a tabs event manager.
class ClickHandlerLambda(
    val target: Any?,
    val page: Int,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    fun dispatch() {
        val kind = this.kind
        val page = this.page
        val target = this.target
        when (kind) {
            // Kinds 0-3 behave alike, and a null target is skipped silently; for example, kind 2
            // with a null target does nothing.
            0 -> { val f = target as ((Int) -> Unit)?; if (f != null) { f(page) } }
            1 -> { val f = target as ((Int) -> Unit)?; if (f != null) { f(page) } }
            2 -> { val f = target as ((Int) -> Unit)?; if (f != null) { f(page) } }
            3 -> { val f = target as ((Int) -> Unit)?; if (f != null) { f(page) } }
            else -> (target as DivTabsEventManager).onPageDisplayed(page)
        }
    }
    /**
     * invoke only delegates to dispatch.
     */
    override fun invoke(): Unit = dispatch()
}
