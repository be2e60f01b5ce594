package unnamed

import androidx.compose.ui.graphics.colorspace.Rgb
import kotlin.jvm.internal.Lambda

/**
 * Clamped transfer function of an [Rgb] color space: direction 0 clamps the input
 * before the electro-optical transfer, any other direction clamps the output of the
 * opto-electronic transfer.
 */
class RgbTransferFunction(
    val colorSpace: Rgb,
    val direction: Int,
) : Lambda<Double>(1), Function1<Double, Double> {
    /**
     * Both directions clamp to the range from e to f: direction 0 clamps the input before
     * eotfOrig, others clamp the result of oetfOrig, so out-of-range values never pass through
     * unclamped on the clamped side.
     */
    fun applyTransfer(transfer: Double): Double =
        when (direction) {
            0 ->
                colorSpace.eotfOrig(
                    transfer.coerceIn(
                        colorSpace.e,
                        colorSpace.f)
                )

            else ->
                colorSpace.oetfOrig(transfer)
                    .coerceIn(colorSpace.e, colorSpace.f)
        }

    /**
     * Both branches call the same method; the choice of transfer is made inside applyTransfer by
     * direction.
     */
    override fun invoke(p1: Double): Double =
        when (direction) {
            0 -> applyTransfer(p1)
            else -> applyTransfer(p1)
        }
}
