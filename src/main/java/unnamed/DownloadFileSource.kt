package unnamed

import com.dalsario.allmelo.utils.Utils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File

/**
 * Downloads [url] into [file]: the progress fractions (0..1) come as items, then completion or
 * the error. Missing parent folders are made first.
 */
class DownloadFileSource(
    val kind: Int,
    val file: File,
    val url: String,
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val parentFile = file.parentFile
        // An exception thrown in subscribe reaches the observer as onError. An existing folder is
        // never an error.
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) throw NoSuchFileException(parentFile)
        // tryOnError drops an error that arrives after disposal instead of passing it to RxJava's
        // global handler.
        Utils.download(url, file, { emitter.onNext(it) }, { emitter.onComplete() }, { emitter.tryOnError(it) })
    }
}
