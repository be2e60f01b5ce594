/*
 * Disposable whose close undoes one registration chosen by id. Id 0 cancels sight-action observing
 * for a view, id 1 removes a two-argument callback from an ErrorCollector, and other ids remove a
 * one-argument callback from an ErrorModel.
 */
package unnamed

import android.view.View
import com.yandex.div.core.Disposable
import com.yandex.div.core.view2.SightActionIsEnabledObserver
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.core.view2.errors.ErrorModel

class ObserverDisposable(
    private val id: Int,
    private val container: Any,
    private val target: Any
) : Disposable {

    override fun close() {
        when (id) {
            // The view's entry is removed from c first; when it has none, an empty set goes to
            // cancelObserving.
            0 -> (container as SightActionIsEnabledObserver).cancelObserving(
                (container as SightActionIsEnabledObserver).c.remove(
                    target as View
                ) ?: emptySet()
            )

            1 -> (container as ErrorCollector).a.remove(target as Function2<*, *, *>)
            else -> (container as ErrorModel).b.remove(target as Function1<*, *>)
        }
    }
}
