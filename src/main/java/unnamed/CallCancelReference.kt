/*
 * Wraps an OkHttp call, so cancelling the image-load reference also cancels the network request.
 */
package unnamed

import com.yandex.div.core.images.LoadReference

import okhttp3.Call

class CallCancelReference(val call: Call, val tag: Int) : LoadReference {
    override fun cancel() {
        call.cancel()
    }
}
