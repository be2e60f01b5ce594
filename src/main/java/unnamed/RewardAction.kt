package unnamed

import com.dalsario.allmelo.ui.fragments.works.WorksFragment

/**
 * Runs [action] behind the fragment's rewarded ad.
 */
class RewardAction(
    val kind: Int,
    val fragment: WorksFragment,
    val action: () -> Unit,
) : () -> Unit {
    /**
     * kind is not read, so every instance shows the rewarded ad.
     */
    override fun invoke() {
        fragment.showRewardInterstitial(action)
    }
}
