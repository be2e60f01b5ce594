package unnamed

import com.dalsario.allmelo.utils.Utils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import kotlin.io.NoSuchFileException

/**
 * Downloads url into file: the progress fractions, then completion, or the error, go to the
 * emitter. The same body as SwitchingCallbackDispatcher.subscribe, whose class cannot join the build.
 */
class DownloadFileSource(private val tag: Int, private val first: Any, private val second: Any) : ObservableOnSubscribe<Any> {
    @Throws(NoSuchFileException::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Missing parent directories are created first; if that fails the subscription throws
        // instead of starting the download.
        val parentFile: File? = (first as File).parentFile
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            throw NoSuchFileException(parentFile, null, null)
        }
        Utils.download(second as String, first, DownloadEmitterCallback(emitter, first, 0),
            DownloadEmitterCallback(emitter, first, 1), DownloadEmitterCallback(emitter, first, 2))
    }
}
