package unnamed

import com.dalsario.allmelo.databinding.LayoutOffer1Binding
import com.dalsario.allmelo.databinding.LayoutOffer2Binding
import com.dalsario.allmelo.databinding.LayoutOffer3Binding
import com.dalsario.allmelo.databinding.LayoutOffer4Binding

/**
 * 14..17: an offer tile's icon animation in OffersDialog has ended (14 green, 15 red, 16 blue,
 * 17 yellow): the glow AnimationStarter began stops, then the next step runs.
 */
class PermissionAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            14 -> {
                (first as LayoutOffer1Binding).glowOffer1.clearAnimation()
                (second as () -> Unit).invoke()
            }
            15 -> {
                (first as LayoutOffer2Binding).glowOffer2.clearAnimation()
                (second as () -> Unit).invoke()
            }
            16 -> {
                (first as LayoutOffer3Binding).glowOffer3.clearAnimation()
                (second as () -> Unit).invoke()
            }
            17 -> {
                (first as LayoutOffer4Binding).glowOffer4.clearAnimation()
                (second as () -> Unit).invoke()
            }
        }
    }
}
