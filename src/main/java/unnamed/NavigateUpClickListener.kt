/*
 * Turns a view click into up navigation, handing the stored NavController and AppBarConfiguration
 * to NavigationUI.navigateUp.
 */
package unnamed

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

internal class NavigateUpClickListener(
    private val navController: NavController,
    private val configuration: AppBarConfiguration,
    private val variant: Int
) : View.OnClickListener {
    // Every variant navigates up the same way
    override fun onClick(v: View?) {
        // The Boolean result is discarded, so a click that cannot navigate up does nothing more
        // here.
        NavigationUI.navigateUp(navController, configuration)
    }
}
