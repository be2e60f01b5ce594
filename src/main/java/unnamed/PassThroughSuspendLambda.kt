/*
 * Implements a two-argument suspend function that returns its first argument. Each invoke call
 * creates a new instance that holds the value and runs it at once, so the instance that receives
 * invoke keeps its own value field unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Two-argument suspend lambda that returns its first argument unchanged. */
class PassThroughSuspendLambda(completion: Continuation<Any?>?) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = PassThroughSuspendLambda(completion as Continuation<Any?>)
        lambda.value = value
        @Suppress("UNCHECKED_CAST")
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return (create(value, continuation as Continuation<*>) as PassThroughSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // If the resumption carried an exception, it is rethrown here; otherwise the stored value
        // is returned.
        result.getOrThrow()
        return value
    }

}
