package unnamed

import com.dalsario.allmelo.ui.fragments.works.WorksFragment

/**
 * Runs the action behind the rewarded ad of the works screen.
 */
class RewardAction(
    private val kind: Int,
    private val fragment: WorksFragment,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.showRewardInterstitial(action)
    }
}
