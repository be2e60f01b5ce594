/*
 * Packs many one-argument callbacks into a single Function1 class whose integer variant picks the
 * body. The companion exposes one shared instance per variant. The callbacks fall into groups:
 * AndroidX Navigation helpers (parent walk, animation, popUpTo and single-top options, view parent
 * and controller lookup), SQLite statement runners, Koin module builders that register
 * repositories, managers and view models, and sinks that mostly discard their argument. invoke
 * casts its argument to the type the chosen variant expects, so a mismatched argument fails the
 * cast. Several branches hand off to helper methods that switch on the same variant again. The
 * suppressions let the Koin code reach that library's internal members and allow the unchecked
 * generic casts.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.navigation.AnimBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalsario.allmelo.model.api.ApiServer
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.billing.BillingViewModel
import com.dalsario.allmelo.ui.activities.editor.EditorViewModel
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel
import com.dalsario.allmelo.ui.activities.intro.IntroViewModel
import com.dalsario.allmelo.ui.activities.main.MainViewModel
import com.dalsario.allmelo.ui.activities.splash.SplashViewModel
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel
import com.dalsario.allmelo.ui.fragments.help.HelpViewModel
import com.dalsario.allmelo.ui.fragments.info.InfoViewModel
import com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel
import com.dalsario.allmelo.ui.fragments.tab.TabViewModel
import com.dalsario.allmelo.ui.fragments.tabs.TabsViewModel
import com.dalsario.allmelo.ui.fragments.works.WorksViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import kotlin.jvm.functions.Function1
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

// One function object shared by many small lambdas; the variant selects which body runs.
class MultiLambda(@JvmField val variant: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch returns something, so the object satisfies Function1<Any?, Any?>:
     * side-effect-only callbacks return Unit, and variant 9 returns null. Any variant not matched
     * by a branch falls into else and must receive a Throwable, including any number with no
     * branch of its own.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val navDestination = p1 as NavDestination
                // Returns the parent only when this destination is the parent's start destination.
                // For example, a destination with id 5 under a parent whose startDestinationId is
                // 5 yields that parent, while id 7 under the same parent yields null. A
                // destination with no parent also yields null.
                return navDestination.parent?.let { parent ->
                    if (navDestination.id == parent.startDestinationId) {
                        navDestination.parent
                    } else {
                        null
                    }
                }
            }

            1 -> {
                val animBuilder = p1 as AnimBuilder
                // Only enter and exit are set to 0. popEnter and popExit keep whatever the builder
                // already held.
                animBuilder.enter = 0
                animBuilder.exit = 0
                return Unit
            }
            // These three variants share the cast; configurePopUpTo then decides, by variant,
            // whether anything is set.
            2, 3, 4 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                configurePopUpTo(popUpToBuilder)
                return Unit
            }
            // Both variants run the same lookup through findParentView, so they return the same
            // result for the same view.
            5, 14 -> {
                val view = p1 as View
                return findParentView(view)
            }

            6 -> {
                val view = p1 as View
                // Uses Navigation's private per-view controller lookup, which yields null instead of throwing
                val getViewNavControllerMethod = Navigation::class.java.getDeclaredMethod("getViewNavController", View::class.java)
                // The method is private, so without this flag the reflective invoke below would
                // throw IllegalAccessException.
                getViewNavControllerMethod.isAccessible = true
                // Navigation is a Kotlin object, so its single instance is passed as the receiver.
                // The result comes back as an untyped Any? and is returned as it is.
                return getViewNavControllerMethod.invoke(Navigation, view)
            }
            7 -> {
                val navOptionsBuilder = p1 as NavOptionsBuilder
                // Only launchSingleTop is changed; every other option in the builder keeps its
                // default.
                navOptionsBuilder.launchSingleTop = true
                return Unit
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                // The first component must be a String or null, or the cast throws
                // ClassCastException. The second component is ignored.
                return pair.first as String?
            }
            9 -> {
                val supportSQLiteStatement = p1 as SupportSQLiteStatement
                // execute suits statements that yield no rows. Returning null instead of Unit
                // means callers of this variant receive null.
                supportSQLiteStatement.execute()
                return null
            }
            10, 12 -> {
                val supportSQLiteStatement = p1 as SupportSQLiteStatement
                // Variant 10 returns the new row id from an insert. Variant 12 returns the single
                // long value of a one-row query.
                return executeStatementLong(supportSQLiteStatement)
            }
            11 -> {
                val supportSQLiteStatement = p1 as SupportSQLiteStatement
                // Returns the number of rows the UPDATE or DELETE changed, boxed as an Int.
                return supportSQLiteStatement.executeUpdateDelete()
            }
            13 -> {
                val supportSQLiteStatement = p1 as SupportSQLiteStatement
                // Returns the first column of the first row as a String, which can be null. A
                // query with no rows makes the statement throw SQLiteDoneException.
                return supportSQLiteStatement.simpleQueryForString()
            }
            17, 18, 19, 20, 21 -> {
                val module = p1 as Module
                // Each of these variants adds a different set of definitions to the given module.
                // Variant 17 adds none, and 21 takes the view-model path in defineModule.
                defineModule(module)
                return Unit
            }

            // There is no cast here, so any argument, including null, is accepted and ignored.
            25 -> return Unit

            26 -> {
                // The cast is the only effect. A non-Bitmap argument throws, and the bitmap itself
                // is not used.
                p1 as Bitmap
                return Unit
            }

            else -> {
                // The cast comes first, so a non-Throwable argument fails here before the overload
                // below is reached.
                val throwable = p1 as Throwable
                // Overload resolution picks the Throwable overload, since it is more specific than
                // invoke(Any?), so this call does not recurse into the dispatcher.
                invoke(throwable)
                return Unit
            }
        }
    }


    /**
     * Returns the view's parent only when that parent is itself a View. A detached view, whose
     * parent is null, or a root view, whose parent is a non-View ViewParent, both give null.
     */
    fun findParentView(view: View): View? = when (variant) {
        5 -> view.parent as? View
        else -> view.parent as? View
    }

    /**
     * Variant 10 runs executeInsert, which gives the inserted row id. Every other caller, in
     * practice variant 12, gets simpleQueryForLong, the first column of a one-row result.
     */
    fun executeStatementLong(statement: SupportSQLiteStatement): Long = when (variant) {
        10 -> statement.executeInsert()
        else -> statement.simpleQueryForLong()
    }

    fun configurePopUpTo(builder: PopUpToBuilder) {
        // Only variant 2 sets saveState. Variants 3 and 4 leave the builder untouched, so popUpTo
        // keeps its defaults.
        if (variant == 2) {
            builder.saveState = true
        }
    }

    /**
     * Builds Koin BeanDefinitions in the module's root scope, with no qualifier and no secondary
     * types, so each one is resolved by its primary class alone. The else branch covers variant 21
     * and any other value outside 17 to 20.
     */
    fun defineModule(module: Module) {
        when (variant) {
            17 -> {}
            18 -> {
                // Kind.Single keeps one shared instance per Koin container. makeOptions(false,
                // false) passes false for both override and createdAtStart.
                val databaseRepoBean = BeanDefinition<DatabaseRepository>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(DatabaseRepository::class.java),
                    null,
                    DefinitionLambda.databaseRepositoryDefinition as Definition<DatabaseRepository>,
                    Kind.Single,
                    emptyList(),
                    module.makeOptions(false, false)
                )
                // The repository beans go straight into the module's definitions set, unlike the
                // view models below, which go through ModuleDefinitionHelper.
                module.definitions.addDefinition(databaseRepoBean)

                // Registered the same way as the database repository: a single instance, neither
                // overriding nor created at start.
                val preferencesRepoBean = BeanDefinition<PreferencesRepository>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(PreferencesRepository::class.java),
                    null,
                    DefinitionLambda.preferencesRepositoryDefinition as Definition<PreferencesRepository>,
                    Kind.Single,
                    emptyList(),
                    module.makeOptions(false, false)
                )
                module.definitions.addDefinition(preferencesRepoBean)

                // Playground is registered as a singleton here, so every injection point in the
                // container shares one instance.
                val playgroundBean = BeanDefinition<Playground>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(Playground::class.java),
                    null,
                    DefinitionLambda.playgroundDefinition as Definition<Playground>,
                    Kind.Single,
                    emptyList(),
                    module.makeOptions(false, false)
                )
                module.definitions.addDefinition(playgroundBean)

                // Kind.Factory builds a new MelRepository each time one is resolved, unlike the
                // three singletons above. makeOptions(false) leaves createdAtStart at its default.
                val melRepositoryBean = BeanDefinition<MelRepository>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(MelRepository::class.java),
                    null,
                    DefinitionLambda.melRepositoryFactory as Definition<MelRepository>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                module.definitions.addDefinition(melRepositoryBean)
            }
            19 -> {
                // ResourceManager is the only definition this variant adds, registered as a
                // factory.
                val resourceManagerBean = BeanDefinition<ResourceManager>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(ResourceManager::class.java),
                    null,
                    DefinitionLambda.resourceManagerFactory as Definition<ResourceManager>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                module.definitions.addDefinition(resourceManagerBean)
            }

            20 -> {
                // ApiServer is the only definition this variant adds, also a factory, so each
                // resolve calls apiServerFactory again.
                val apiServerBean = BeanDefinition<ApiServer>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(ApiServer::class.java),
                    null,
                    DefinitionLambda.apiServerFactory as Definition<ApiServer>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                module.definitions.addDefinition(apiServerBean)
            }

            else -> {
                // Every view model below is a factory with override off and uses the matching
                // definition lambda from DefinitionLambda.
                val splashViewModelBean = BeanDefinition<SplashViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(SplashViewModel::class.java),
                    null,
                    DefinitionLambda.splashViewModelDefinition as Definition<SplashViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // The bean is passed to ModuleDefinitionHelper.addDefinition twice, along with the
                // module. All nineteen view models in this branch follow this same call pattern.
                ModuleDefinitionHelper.addDefinition(module, splashViewModelBean, splashViewModelBean)

                val mainViewModelBean = BeanDefinition<MainViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(MainViewModel::class.java),
                    null,
                    DefinitionLambda.mainViewModelDefinition as Definition<MainViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, mainViewModelBean, mainViewModelBean)

                val settingsViewModelBean = BeanDefinition<SettingsViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(SettingsViewModel::class.java),
                    null,
                    DefinitionLambda.settingsViewModelDefinition as Definition<SettingsViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, settingsViewModelBean, settingsViewModelBean)

                val infoViewModelBean = BeanDefinition<InfoViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(InfoViewModel::class.java),
                    null,
                    DefinitionLambda.infoViewModelDefinition as Definition<InfoViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, infoViewModelBean, infoViewModelBean)

                val introViewModelBean = BeanDefinition<IntroViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(IntroViewModel::class.java),
                    null,
                    DefinitionLambda.introViewModelDefinition as Definition<IntroViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // The bean is built exactly like the ones before it; only the class and the
                // definition lambda change.
                ModuleDefinitionHelper.addDefinition(module, introViewModelBean, introViewModelBean)

                val helpViewModelBean = BeanDefinition<HelpViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(HelpViewModel::class.java),
                    null,
                    DefinitionLambda.helpViewModelDefinition as Definition<HelpViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, helpViewModelBean, helpViewModelBean)

                val billingViewModelBean = BeanDefinition<BillingViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(BillingViewModel::class.java),
                    null,
                    DefinitionLambda.billingViewModelDefinition as Definition<BillingViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, billingViewModelBean, billingViewModelBean)

                val tabsViewModelBean = BeanDefinition<TabsViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabsViewModel::class.java),
                    null,
                    DefinitionLambda.tabsViewModelDefinition as Definition<TabsViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabsViewModelBean, tabsViewModelBean)

                val tabViewModelBean = BeanDefinition<TabViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabViewModel::class.java),
                    null,
                    DefinitionLambda.tabViewModelDefinition as Definition<TabViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // TabViewModel and TabsViewModel are separate definitions keyed by their own
                // classes, so resolving one never returns the other.
                ModuleDefinitionHelper.addDefinition(module, tabViewModelBean, tabViewModelBean)

                val tabEditorViewModelBean = BeanDefinition<TabEditorViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabEditorViewModel::class.java),
                    null,
                    DefinitionLambda.tabEditorViewModelDefinition as Definition<TabEditorViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabEditorViewModelBean, tabEditorViewModelBean)

                val tabItemSettingsViewModelBean = BeanDefinition<TabItemSettingsViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabItemSettingsViewModel::class.java),
                    null,
                    DefinitionLambda.tabItemSettingsViewModelDefinition as Definition<TabItemSettingsViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabItemSettingsViewModelBean, tabItemSettingsViewModelBean)

                val tabCollidersViewModelBean = BeanDefinition<TabCollidersViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabCollidersViewModel::class.java),
                    null,
                    DefinitionLambda.tabCollidersViewModelDefinition as Definition<TabCollidersViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabCollidersViewModelBean, tabCollidersViewModelBean)

                val tabPropertiesViewModelBean = BeanDefinition<TabPropertiesViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabPropertiesViewModel::class.java),
                    null,
                    DefinitionLambda.tabPropertiesViewModelDefinition as Definition<TabPropertiesViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // The editor tab view models from here on follow the same factory pattern. Each
                // needs its own definition lambda in DefinitionLambda.
                ModuleDefinitionHelper.addDefinition(module, tabPropertiesViewModelBean, tabPropertiesViewModelBean)

                val tabTextureViewModelBean = BeanDefinition<TabTextureViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabTextureViewModel::class.java),
                    null,
                    DefinitionLambda.tabTextureViewModelDefinition as Definition<TabTextureViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabTextureViewModelBean, tabTextureViewModelBean)

                val tabHumanSettingsViewModelBean = BeanDefinition<TabHumanSettingsViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(TabHumanSettingsViewModel::class.java),
                    null,
                    DefinitionLambda.tabHumanSettingsViewModelDefinition as Definition<TabHumanSettingsViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, tabHumanSettingsViewModelBean, tabHumanSettingsViewModelBean)

                val addonViewModelBean = BeanDefinition<AddonViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(AddonViewModel::class.java),
                    null,
                    DefinitionLambda.addonViewModelDefinition as Definition<AddonViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, addonViewModelBean, addonViewModelBean)

                val editorViewModelBean = BeanDefinition<EditorViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(EditorViewModel::class.java),
                    null,
                    DefinitionLambda.editorViewModelDefinition as Definition<EditorViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // EditorViewModel is registered after the editor tab models; since these are
                // factories, the order only affects insertion into the module.
                ModuleDefinitionHelper.addDefinition(module, editorViewModelBean, editorViewModelBean)

                val worksViewModelBean = BeanDefinition<WorksViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(WorksViewModel::class.java),
                    null,
                    DefinitionLambda.worksViewModelDefinition as Definition<WorksViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                ModuleDefinitionHelper.addDefinition(module, worksViewModelBean, worksViewModelBean)

                val offersViewModelBean = BeanDefinition<OffersViewModel>(
                    module.rootScope,
                    Reflection.getOrCreateKotlinClass(OffersViewModel::class.java),
                    null,
                    DefinitionLambda.offersViewModelDefinition as Definition<OffersViewModel>,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                )
                // OffersViewModel is the last definition added in this branch.
                ModuleDefinitionHelper.addDefinition(module, offersViewModelBean, offersViewModelBean)
            }
        }
    }

    /**
     * This overload runs only from the else branch of invoke(Any?). Variants 22, 23, 24 and 27 do
     * nothing, 28 prints the trace, and any other variant returns Unit.
     */
    fun invoke(throwable: Throwable) = when (variant) {
        22, 23, 24, 27 -> {}
        // printStackTrace writes the throwable and its cause chain to standard error.
        28 -> throwable.printStackTrace()
        else -> Unit
    }

    /**
     * Each field is created once when the class loads and reused for every call. The variant
     * number in each constructor call decides which branch of invoke that instance runs.
     */
    companion object {
        /**
         * Pairs with branch 0: maps a destination to its parent, or to null when it is not the
         * parent's start destination.
         */
        @JvmField val navDestinationParent = MultiLambda(0)
        @JvmField val noAnimation = MultiLambda(1)
        @JvmField val popUpToSaveState = MultiLambda(2)
        @JvmField val popUpToNoOp = MultiLambda(3)
        @JvmField val popUpToNoOpDefault = MultiLambda(4)
        /**
         * This field and viewParentLookupIt behave identically, since findParentView treats
         * variants 5 and 14 the same.
         */
        @JvmField val viewParentLookup = MultiLambda(5)
        @JvmField val viewNavController = MultiLambda(6)
        @JvmField val singleTopOptions = MultiLambda(7)
        @JvmField val pairFirst = MultiLambda(8)
        @JvmField val statementExecutor = MultiLambda(9)
        @JvmField val statementInsert = MultiLambda(10)
        @JvmField val statementUpdateCount = MultiLambda(11)
        @JvmField val statementQueryLong = MultiLambda(12)
        @JvmField val statementQueryString = MultiLambda(13)
        @JvmField val viewParentLookupIt = MultiLambda(14)
        /**
         * With variant 17, defineModule matches its empty branch, so this leaves the module
         * unchanged.
         */
        @JvmField val emptyModule = MultiLambda(17)
        @JvmField val repositoryModule = MultiLambda(18)
        @JvmField val resourceModule = MultiLambda(19)
        @JvmField val apiModule = MultiLambda(20)
        @JvmField val viewModelModule = MultiLambda(21)
        /**
         * Like the other ignoreThrowable fields, this requires a Throwable argument because of the
         * cast in the else branch, then drops it.
         */
        @JvmField val ignoreThrowable = MultiLambda(22)
        @JvmField val ignoreThrowableSecond = MultiLambda(23)
        @JvmField val ignoreThrowableThird = MultiLambda(24)
        /**
         * The only sink that accepts any argument, including null, because branch 25 performs no
         * cast.
         */
        @JvmField val ignoreObject = MultiLambda(25)
        @JvmField val ignoreBitmap = MultiLambda(26)
        @JvmField val ignoreThrowableFourth = MultiLambda(27)
        @JvmField val printThrowable = MultiLambda(28)
        /**
         * Variant 29 has no branch of its own in either invoke method, so it takes both else paths
         * and returns Unit after the Throwable cast.
         */
        @JvmField val ignoreThrowableDefault = MultiLambda(29)
    }
}
