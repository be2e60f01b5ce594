/*
 * Applies an async result to a Playground, with kind choosing the target. The result can clear the
 * decoder, replace the collider list and redraw it, store a texture array, or handle a single
 * bitmap. Each instance serves exactly one kind.
 */
package unnamed

import android.graphics.Bitmap

import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.ui.activities.editor.Playground

import java.util.LinkedList

class PlaygroundTextureCallback(
    private val playground: Playground,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> playground.decoder = null
            1 -> {
                val list = value as LinkedList<*>
                playground.colliderList.value = list
                playground.showColliders(playground.showMode)
            }
            5 -> {
                playground.texturesBitmaps = value as Array<Bitmap?>
                playground.refreshPart()
            }
            else -> onBitmapReady(value as Bitmap)
        }
    }

    /**
     * Kinds 8, 11, 13 and any unlisted value ignore the bitmap and trigger a reload, yet invoke
     * still casts value to Bitmap first. Decoder calls are skipped while decoder is null. Kinds 0,
     * 1 and 5 passed here directly fall to loadSecondPartBitmap.
     */
    fun onBitmapReady(bitmap: Bitmap) {
        when (kind) {
            2 -> playground.firstTexturesBitmap = bitmap
            3 -> playground.iconBitmap.postValue(bitmap)
            4 -> playground.secondTexturesBitmap = bitmap
            6 -> playground.thirdTexturesBitmap = bitmap
            7 -> playground.decoder?.setTexture(playground.selectedPartIndex, bitmap)
            8 -> playground.loadTextures()
            9 -> playground.secondTexturesBitmap = bitmap
            10 -> playground.decoder?.setIcon(bitmap)
            11 -> playground.loadIcon()
            12 -> playground.decoder?.setSecondTexture(playground.selectedPartIndex, bitmap)
            13 -> playground.loadFirstPartBitmap()
            14 -> playground.decoder?.setThirdTexture(playground.selectedPartIndex, bitmap)
            else -> playground.loadSecondPartBitmap()
        }
    }
}
