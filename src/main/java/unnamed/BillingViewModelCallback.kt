/*
 * Turns an asynchronous result into updates on BillingViewModel, with kind choosing how: kind 0
 * reads the result as a Boolean purchase outcome, and every other kind reads it as UtilsData
 * holding a billing GIF.
 */
package unnamed

import android.app.Activity
import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.billing.BillingViewModel

class BillingViewModelCallback(
    val viewModel: BillingViewModel,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (kind) {
            0 -> {
                val success = result as Boolean
                // A false flag posts nothing; true schedules savePurchase(true) and then posts
                // exactly one event, either to open the main screen or to finish with RESULT_OK.
                if (success) {
                    viewModel.runAsync(viewModel.preferences.savePurchase(true))
                    if (viewModel.fromSplash) {
                        viewModel.openMainData.postValue(Event(Unit))
                    } else {
                        viewModel.finishResultData.postValue(Event(Activity.RESULT_OK))
                    }
                }
            }
            else -> {
                val utilsData = result as UtilsData
                // A null billingData or a null gif posts an empty string.
                viewModel.gifUrlData.postValue(utilsData.billingData?.gif ?: "")
            }
        }
    }
}
