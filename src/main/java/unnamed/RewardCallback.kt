package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.fragments.works.WorksFragment
import com.dalsario.allmelo.utils.showSnackBar

/**
 * The rewarded ad closed: a reward runs [action]; without one the user is told that no reward
 * was earned (0 the Yandex ad, 1 the AdMob ad).
 */
class RewardCallback(
    val action: () -> Unit,
    val fragment: WorksFragment,
    val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        if (rewarded) {
            action()
        } else {
            // Kind 0 has its own message. Every other kind gets the general one.
            val message = if (kind == 0) R.string.text_no_ru_rewarded else R.string.text_no_rewarded
            // No snackbar is shown once the fragment's binding is gone.
            fragment.binding?.root?.showSnackBar(fragment.getString(message))
        }
    }
}
