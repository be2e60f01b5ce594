package unnamed

import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.LayoutOffer1Binding
import com.dalsario.allmelo.databinding.LayoutOffer2Binding
import com.dalsario.allmelo.databinding.LayoutOffer3Binding
import com.dalsario.allmelo.databinding.LayoutOffer4Binding

/**
 * Runs when an offer tile's icon starts to play in OffersDialog: the tile's glow pulses (15 green,
 * 16 red, 17 blue, 18 yellow) until PermissionAction 14..17 ends it.
 */
class AnimationStarter(
    val binding: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 15, 16 or 17 is taken as tile 4. A binding whose type does not match
        // its kind throws ClassCastException.
        val glow: AppCompatImageView = when (kind) {
            15 -> (binding as LayoutOffer1Binding).glowOffer1
            16 -> (binding as LayoutOffer2Binding).glowOffer2
            17 -> (binding as LayoutOffer3Binding).glowOffer3
            else -> (binding as LayoutOffer4Binding).glowOffer4
        }
        // Each call loads a new Animation instance, so each tile's pulse runs on its own.
        glow.startAnimation(AnimationUtils.loadAnimation(glow.context, R.anim.scale_in_out))
    }
}
