/*
 * Checks the dependency graph the app builds with Koin. Koin starts with the five modules before
 * each test and stops after it, so each test resolves from a fresh container. The first test
 * resolves every screen's view model by class. It then uses one shared ViewModelStore to check
 * that the editor's view models hold the same Playground objects, and that clearing the store
 * nulls the Playground's decoder. The second test checks that a purchase saved through
 * PreferencesRepository is read back by SplashViewModel.
 */
package com.dalsario.allmelo.di

import android.app.Application
import androidx.lifecycle.ViewModelStore
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.melmod.Melmod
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.Koin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModulesTest {

    /**
     * Set in start and used by both tests; it is lateinit because the container only exists after
     * startKoin runs.
     */
    private lateinit var koin: Koin

    @Before
    fun start() {
        // As App does.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // If a definition needed by one module lives in a module left out here, resolving it
            // fails in the tests below.
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }.koin
    }

    /**
     * startKoin sets a global context, so without stopKoin the next test's startKoin would fail
     * because Koin is already started.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun everyViewModelResolvesAndTheEditorSharesOnePlayground() {
        // The view models the app's screens use, each resolved once by class.
        val viewModels = listOf<KClass<*>>(
            SplashViewModel::class, MainViewModel::class, OffersViewModel::class, BillingViewModel::class,
            IntroViewModel::class, EditorViewModel::class, TabItemSettingsViewModel::class,
            TabTextureViewModel::class, TabCollidersViewModel::class, TabPropertiesViewModel::class,
            TabHumanSettingsViewModel::class, TabEditorViewModel::class, TabsViewModel::class, TabViewModel::class,
            AddonViewModel::class, WorksViewModel::class, SettingsViewModel::class, HelpViewModel::class,
            InfoViewModel::class,
        )
        // get needs the KClass of a non-null type, so the star-projected entries are cast to
        // KClass<Any>; isInstance then checks that the returned object has the requested class.
        @Suppress("UNCHECKED_CAST")
        viewModels.forEach { assertTrue(it.isInstance(koin.get(it as KClass<Any>))) }

        // Through Koin's view-model API, as the screens get them: the editor's view models share
        // the one Playground, and closing the editor resets it for the next session.
        val playground = koin.get<Playground>()
        // One store stands for the editor screen: view models fetched with the same owner live in
        // it until it is cleared.
        val editorStore = ViewModelStore()
        val owner = { ViewModelOwner.from(editorStore) }
        // assertSame checks identity, so each view model must hold the Playground's own object,
        // not an equal copy.
        assertSame(playground.prepare, koin.getViewModel<EditorViewModel>(owner = owner).prepare)
        assertSame(playground, koin.getViewModel<TabCollidersViewModel>(owner = owner).playground)
        assertSame(playground.name, koin.getViewModel<TabItemSettingsViewModel>(owner = owner).name)
        assertSame(playground.hasHuman, koin.getViewModel<TabTextureViewModel>(owner = owner).hasHuman)

        // A decoder is set so that the clear below has something to reset.
        playground.decoder = MelmodDecoder("previous", Melmod(Melmod.V2))
        // ViewModelStore.clear calls onCleared on every view model it holds, and the test expects
        // one of them to null the Playground's decoder.
        editorStore.clear()
        assertNull(playground.decoder)
    }

    @Test
    fun splashReadsTheStoredPurchase() {
        val splash = koin.get<SplashViewModel>()
        // Nothing has been saved yet in this test, so the stored purchase is expected to read as
        // false.
        assertFalse(splash.getPurchase())
        // blockingAwait waits for the write to finish, so the read below sees it.
        koin.get<PreferencesRepository>().savePurchase(true).blockingAwait()
        assertEquals(true, splash.getPurchase())
    }
}
