/*
 * Deferred call that stores eleven arguments and two change masks. When it is invoked as a
 * (Composer, Int) function, it forwards all of them to a ComposableLambdaImpl and ignores the
 * changedFlags it receives.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ComposableLambdaInvoker(
    val composableLambda: ComposableLambdaImpl,
    val argument1: Any?,
    val argument2: Any?,
    val argument3: Any?,
    val argument4: Any?,
    val argument5: Any?,
    val argument6: Any?,
    val argument7: Any?,
    val argument8: Any?,
    val argument9: Any?,
    val argument10: Any?,
    val argument11: Any?,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 of changed is forced on before the call: changed 0b110 becomes 0b111. changed1
        // passes through unchanged.
        composableLambda.invoke(
            argument1, argument2, argument3, argument4, argument5,
            argument6, argument7, argument8, argument9, argument10,
            argument11, composer, changed or 0b1, changed1
        )
    }
}
