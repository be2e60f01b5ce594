package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FirstContinuation : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return (null as Flow<Any?>?)!!.first()
    }
}
