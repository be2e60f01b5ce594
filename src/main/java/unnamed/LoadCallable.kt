/*
 * Runs one blocking load on the calling thread, chosen by kind. Kind 0 parses a Lottie composition
 * from a stream with a nullable cache key, and any other value extracts a MelRepository into a
 * directory. flag is passed through unchanged.
 */
package unnamed

import com.airbnb.lottie.LottieCompositionFactory
import com.dalsario.allmelo.model.repositories.MelRepository

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable

class LoadCallable(
    private val kind: Int,
    private val source: Any?,
    private val input: Any?,
    private val flag: Boolean
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> LottieCompositionFactory.fromJsonInputStreamSync(
                source as InputStream,
                input as String?,
                flag
            )
            else -> (source as MelRepository).extractToDir(
                input as File,
                flag
            )
        }
    }
}
