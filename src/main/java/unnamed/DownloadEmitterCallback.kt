package unnamed

import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.File

/**
 * Utils.download's callbacks for an Observable: 0 emits the progress, 1 completes, 2 fails.
 */
class DownloadEmitterCallback(
    private val emitter: ObservableEmitter<Any>,
    private val file: File,
    private val role: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (role) {
            0 -> emitter.onNext(value)
            1 -> emitter.onComplete()
            else -> emitter.tryOnError(value as Throwable)
        }
    }
}
