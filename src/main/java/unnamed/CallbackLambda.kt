package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

// One lambda class shared by several call sites; kind selects the parameter type handled.
class CallbackLambda(private val kind: Int, private val callback: () -> Any?) : (Any?) -> Any? {
    /**
     * Casts fail with ClassCastException if p1 does not match the type expected for kind; kinds
     * above 11 take any non-null value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { p1 as Offset; callback(); Unit }
            // The density is ignored; the callback must return an Offset.
            1, 2 -> magnifierOffset(p1 as Density)
            3, 4, 5, 6, 7, 8 -> invokeThrowable(p1 as Throwable)
            9, 10, 11 -> handleAny(p1 as Any)
            else -> { p1 as Any; callback() }
        }
    }

    fun magnifierOffset(density: Density): Offset = callback() as Offset

    fun handleAny(value: Any) {
        callback()
    }

    fun invokeThrowable(error: Throwable) {
        callback()
    }
}
