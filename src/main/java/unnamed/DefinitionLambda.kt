/*
 * Builds the app's repositories, managers, API server and view models for a Koin scope, one kind
 * of object per integer index. Each shared instance in the companion object fixes an index. Koin
 * calls invoke with the Scope and DefinitionParameters it passes to a definition, and invoke
 * switches on the index and constructs the object, resolving constructor arguments with scope.get.
 * Context feeds the database and preferences repositories and ResourceManager; ResourceManager
 * feeds Playground and MelRepository; Playground feeds the editor tab view models. Every type a
 * branch asks for must therefore be registered in the same Koin graph, or resolution fails when
 * the definition runs.
 */
package unnamed

import android.content.Context


import com.dalsario.allmelo.model.api.ApiServer
import com.dalsario.allmelo.model.api.RetrofitFactory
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

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * One class serves every definition: the index chosen at construction selects the branch in
 * invoke, and the arity of 2 passed to Lambda matches the two arguments Koin gives a definition.
 */
class DefinitionLambda(val index: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Expects p1 to be a Scope and p2 to be DefinitionParameters. Each branch casts both before
     * building anything, so a wrong argument type throws ClassCastException even in branches that
     * resolve nothing, such as 10 and 23.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Indexes 5 through 28 have their own branches, and any other value, including the 29 used
        // by tabViewModelDefinition, lands in else. For example, DefinitionLambda(17) resolves
        // four dependencies and returns an AddonViewModel.
        when (index) {
            5 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // No branch builds Context, so it must come from elsewhere in the scope;
                    // indexes 5, 6 and 9 depend on it directly.
                    DatabaseRepository(scope.get<Context>())
                }
            }

            6 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    PreferencesRepository(scope.get<Context>())
                }
            }

            7 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // Playground depends on ResourceManager from index 9, and indexes 12 to 16 and
                    // 18 depend on Playground, so those view models reach Context through two
                    // levels of resolution.
                    Playground(scope.get<ResourceManager>())
                }
            }

            8 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    MelRepository(scope.get<ResourceManager>())
                }
            }

            9 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // ResourceManager is the most shared dependency: branches 7, 8, 11, 17, 19,
                    // 20, 21, 22, 24, 25 and 27 all ask the scope for it.
                    ResourceManager(scope.get<Context>())
                }
            }

            10 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // The result comes from RetrofitFactory.createApiServer rather than from the
                    // scope; SplashViewModel in branch 21 receives it by resolving ApiServer.
                    RetrofitFactory.createApiServer()
                }
            }

            11 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabEditorViewModel(scope.get<ResourceManager>())
                }
            }

            12 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // Branches 12 to 16 differ only in which tab view model receives the resolved
                    // Playground.
                    TabItemSettingsViewModel(scope.get<Playground>())
                }
            }

            13 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabCollidersViewModel(scope.get<Playground>())
                }
            }

            14 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabPropertiesViewModel(scope.get<Playground>())
                }
            }

            15 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabTextureViewModel(scope.get<Playground>())
                }
            }

            16 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabHumanSettingsViewModel(scope.get<Playground>())
                }
            }

            17 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // Resolves four dependencies in turn. MelRepository itself resolves
                    // ResourceManager, so this one call may reach index 9 twice, and whether that
                    // yields one instance or two depends on how the definitions are registered.
                    AddonViewModel(scope.get<ResourceManager>(), scope.get<DatabaseRepository>(), scope.get<MelRepository>(), scope.get<PreferencesRepository>())
                }
            }

            18 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    EditorViewModel(scope.get<Playground>())
                }
            }

            19 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    WorksViewModel(scope.get<ResourceManager>(), scope.get<MelRepository>())
                }
            }

            20 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    OffersViewModel(scope.get<ResourceManager>(), scope.get<PreferencesRepository>())
                }
            }

            21 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // SplashViewModel has the widest reach. Besides ResourceManager and both
                    // repositories built from Context, it needs the ApiServer from branch 10, so
                    // the network client must be registered wherever this view model is created.
                    SplashViewModel(scope.get<ResourceManager>(), scope.get<ApiServer>(), scope.get<DatabaseRepository>(), scope.get<PreferencesRepository>())
                }
            }

            22 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    MainViewModel(scope.get<ResourceManager>(), scope.get<PreferencesRepository>())
                }
            }

            23 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // Needs nothing from the scope, but the casts above still run first.
                    SettingsViewModel()
                }
            }

            24 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    InfoViewModel(scope.get<ResourceManager>())
                }
            }

            25 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    IntroViewModel(scope.get<ResourceManager>(), scope.get<PreferencesRepository>())
                }
            }

            26 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    HelpViewModel(scope.get<PreferencesRepository>())
                }
            }

            27 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    BillingViewModel(scope.get<ResourceManager>(), scope.get<PreferencesRepository>())
                }
            }

            28 -> {
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    // Branch 28 and the else branch build different view models from the same
                    // DatabaseRepository, which comes from index 5.
                    TabsViewModel(scope.get<DatabaseRepository>())
                }
            }

            else -> {
                // Runs for 29 and for every index outside 5 to 28, so such an index returns a
                // TabViewModel rather than throwing.
                return run {
                    val scope = p1 as Scope
                    val parameters = p2 as DefinitionParameters
                    TabViewModel(scope.get<DatabaseRepository>())
                }
            }


        }
    }

    /**
     * Holds one shared instance for each index from 5 to 29, so callers pass these objects as Koin
     * definitions instead of constructing DefinitionLambda themselves. Each name records which
     * branch its index selects.
     */
    companion object {
        /**
         * Each holder keeps only its index and no other state, so one instance can back every
         * invocation of its definition.
         */
        val databaseRepositoryDefinition = DefinitionLambda(5)
        val preferencesRepositoryDefinition = DefinitionLambda(6)
        val playgroundDefinition = DefinitionLambda(7)
        /**
         * Names ending in Factory reach invoke the same way as those ending in Definition; the
         * suffix changes no behaviour in this class.
         */
        val melRepositoryFactory = DefinitionLambda(8)
        val resourceManagerFactory = DefinitionLambda(9)
        val apiServerFactory = DefinitionLambda(10)
        val tabEditorViewModelDefinition = DefinitionLambda(11)
        val tabItemSettingsViewModelDefinition = DefinitionLambda(12)
        val tabCollidersViewModelDefinition = DefinitionLambda(13)
        val tabPropertiesViewModelDefinition = DefinitionLambda(14)
        val tabTextureViewModelDefinition = DefinitionLambda(15)
        val tabHumanSettingsViewModelDefinition = DefinitionLambda(16)
        val addonViewModelDefinition = DefinitionLambda(17)
        val editorViewModelDefinition = DefinitionLambda(18)
        val worksViewModelDefinition = DefinitionLambda(19)
        val offersViewModelDefinition = DefinitionLambda(20)
        val splashViewModelDefinition = DefinitionLambda(21)
        val mainViewModelDefinition = DefinitionLambda(22)
        val settingsViewModelDefinition = DefinitionLambda(23)
        val infoViewModelDefinition = DefinitionLambda(24)
        val introViewModelDefinition = DefinitionLambda(25)
        val helpViewModelDefinition = DefinitionLambda(26)
        val billingViewModelDefinition = DefinitionLambda(27)
        val tabsViewModelDefinition = DefinitionLambda(28)
        /**
         * Index 29 has no branch of its own and is served by the else branch in invoke.
         */
        val tabViewModelDefinition = DefinitionLambda(29)
    }
}
