/*
 * Lazily supplies a Koin object for the activity: mode 0 creates a new scope for it, and any other
 * mode returns its ViewModelOwner.
 */
package unnamed

import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.scope.newScope

class ScopeProvider(private val scopeActivity: ScopeActivity, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                scopeActivity.newScope(scopeActivity)
            }

            else -> {
                ViewModelOwner.from(scopeActivity)
            }
        }
    }
}
