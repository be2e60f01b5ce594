/*
 * Writes one number into a ColliderData. The constructor fixes the value and which field gets it,
 * and each invoke applies that to the data passed in. Target 0 sets size.y, 1 sets size.x, 2 sets
 * position.x, and any other number, negatives included, sets position.y.
 */
package unnamed

import com.dalsario.allmelo.model.playground.decoder.ColliderData

class ColliderDataSetter(
    val value: Double,
    val target: Int,
) : Function1<ColliderData, Unit> {
    override fun invoke(data: ColliderData) {
        when (target) {
            0 -> {
                val size = data.size
                val y: Double = size.y
                val value: Double = this.value
                // If the field already holds the value, nothing is written, so an equal value
                // leaves the data untouched.
                if (y != value) {
                    size.y = value
                }
            }
            1 -> {
                val size = data.size
                val x: Double = size.x
                val value: Double = this.value
                if (x != value) {
                    size.x = value
                }
            }
            2 -> {
                val position = data.position
                val x: Double = position.x
                val value: Double = this.value
                if (x != value) {
                    position.x = value
                }
            }
            else -> {
                val position = data.position
                val y: Double = position.y
                val value: Double = this.value
                if (y != value) {
                    position.y = value
                }
            }
        }
    }
}
