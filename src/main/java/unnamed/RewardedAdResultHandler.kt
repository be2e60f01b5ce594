/*
 * Callback for the outcome of a rewarded ad on an AddonFragment. It always dismisses the dialog
 * and re-enables the download button. On success it counts the reward, hides the reward icon and
 * runs onComplete; otherwise it shows one of two snackbar messages. Null-safe binding calls skip
 * the view updates when the binding is null.
 */
package unnamed

import android.view.View
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.ui.fragments.addon.AddonFragment
import com.dalsario.allmelo.utils.enable
import com.dalsario.allmelo.utils.showSnackBar

class RewardedAdResultHandler(
    private val fragment: AddonFragment, private val onComplete: () -> Unit
) : (Boolean) -> Unit {

    override fun invoke(rewarded: Boolean) {
        fragment.dialog?.dismiss()
        fragment.binding?.btnDownload?.enable(true)
        if (rewarded) {
            // The counter is incremented before it is passed on, so the view model gets the new
            // count, e.g. 2 after the second reward.
            fragment.rewardCount++
            fragment.viewModel().onCompleteRewarded(fragment.rewardCount)
            fragment.binding?.rewardIcon?.visibility = View.GONE
            onComplete()
        } else {
            // The country check only decides which string resource the snackbar shows.
            val isRussianCountry = with(InitializerAds) { fragment.requireActivity().isRussianCountry() }
            if (isRussianCountry) {
                fragment.binding?.root?.showSnackBar(fragment.getString(R.string.text_no_ru_rewarded))
            } else {
                fragment.binding?.root?.showSnackBar(fragment.getString(R.string.text_no_rewarded))
            }
        }
    }
}
