package unnamed

import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.entities.GroupAddons
import com.dalsario.allmelo.ui.activities.splash.SplashViewModel

/**
 * The fetched addon groups (MultiCaseLambda case 29): one Category per group, its addons tagged
 * with the category name; the categories are stored first, then the addons, then [onComplete]
 * runs. A failed write also ends in [onComplete].
 */
class ResultLambda(
    val viewModel: SplashViewModel,
    val onComplete: () -> Unit,
) : (List<GroupAddons>) -> Unit {
    override fun invoke(groups: List<GroupAddons>) {
        val categories = ArrayList<Category>()
        val addons = ArrayList<Addon>()
        // An empty group list still writes two empty batches and then completes.
        for (group in groups) {
            val category = Category(name = group.category, rewardCount = group.rewardCount)
            categories.add(category)
            val items = group.items.toList()
            // toList copies only the list. The Addon objects are shared, so the source groups'
            // addons get the category as well.
            items.forEach { addon -> addon.category = category.name }
            addons.addAll(items)
        }
        // Categories are inserted before addons. Either failure still ends in onComplete through
        // CallbackLambda.
        viewModel.runAsync(
            viewModel.database.categoryDao.insertAll(categories),
            {
                viewModel.runAsync(viewModel.database.saveAddons(addons), onComplete, CallbackLambda(6, onComplete))
            },
            CallbackLambda(5, onComplete)
        )
    }
}
