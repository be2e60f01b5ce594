package unnamed

import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.LoadReference
import com.yandex.div.svg.SvgDivImageLoader

/**
 * Keeps the loader, URL and callback of one request so cancel can pass them back.
 */
class SvgImageLoadReference(
    private val loader: SvgDivImageLoader,
    private val imageUrl: String,
    private val callback: DivImageDownloadCallback
) : LoadReference {

    // Cancelling issues the load again for the same URL and callback.
    override fun cancel() {
        loader.loadImage(imageUrl, callback)
    }
}
