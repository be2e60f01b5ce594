/*
 * Resumption state for the suspending updateSettings call on RemoteSettings. Its fields hold
 * values kept across suspension, and each resume re-enters updateSettings with this object.
 */
package unnamed

import com.google.firebase.sessions.settings.RemoteSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

internal class UpdateSettingsContinuation(
    private val settings: RemoteSettings,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var mutex: Mutex? = null
    var settingsValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, keeping the step number in the lower bits;
        // for example, label 2 becomes Int.MIN_VALUE + 2.
        this.label = label or Int.MIN_VALUE

        return settings.updateSettings(this)
    }
}
