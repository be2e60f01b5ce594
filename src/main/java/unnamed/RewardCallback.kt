package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.fragments.works.WorksFragment
import com.dalsario.allmelo.utils.showSnackBar

/**
 * The rewarded ad's answer on the works screen: the action runs once the reward is earned;
 * otherwise the message of the ad network (0 Yandex, 1 AdMob) says the video is not there.
 */
class RewardCallback(
    private val action: () -> Unit,
    private val fragment: WorksFragment,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        if (rewarded) {
            action()
        } else {
            val message = if (kind == 0) R.string.text_no_ru_rewarded else R.string.text_no_rewarded
            fragment.binding?.root?.showSnackBar(fragment.getString(message))
        }
    }
}
