package com.renlelix

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Base64
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RNSaveGameLoaderModuleTest {
    private lateinit var context: ReactApplicationContext
    private lateinit var activity: Activity
    private lateinit var module: RNSaveGameLoaderModule
    private lateinit var local: File
    private lateinit var game: File
    private lateinit var gameTree: String

    /** A JavaScript promise: keeps what the module settles it with. */
    private class Settled : Promise {
        val done = CountDownLatch(1)
        var value: Any? = null
        var code: String? = null
        override fun resolve(value: Any?) { this.value = value; done.countDown() }
        override fun reject(code: String?, message: String?) { this.code = code; value = message; done.countDown() }
        override fun reject(throwable: Throwable) { code = throwable.javaClass.simpleName; done.countDown() }
    }

    private fun settle(call: (Promise) -> Unit) = Settled().also { call(it); assertTrue(it.done.await(10, TimeUnit.SECONDS)) }

    @Suppress("UNCHECKED_CAST")
    private fun names(result: Settled) = (result.value as ReadableArray).toArrayList().map {
        if (it !is Map<*, *>) it as String else "${it["filename"]} ${it["type"]}" + if (it["type"] == "file") " ${it["size"]}" else ""
    }.sorted()

    @Before
    fun setUp() {
        FolderDocumentsProvider.register()
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.onHostResume(activity)
        module = RNSaveGameLoaderPackage().createNativeModules(context).single() as RNSaveGameLoaderModule
        local = File(context.filesDir, "saves").apply { mkdirs() }
        File(local, "slot1.sav").writeText("abc")
        File(local, "old").mkdir()
        game = File(context.cacheDir, "game").apply { mkdirs() }
        gameTree = FolderDocumentsProvider.treeUri(game)
    }

    @Test
    fun lsAndLstatListWhatIsThere() {
        assertEquals(listOf("old", "slot1.sav"), names(settle { module.ls(local.path, it) }))
        assertEquals(listOf("old directory", "slot1.sav file 3"), names(settle { module.lstat(local.path, "", it) }))
        File(game, "slot9.sav").writeText("12345")
        assertEquals(listOf("slot9.sav"), names(settle { module.ls(gameTree, it) }))
        assertEquals(listOf("slot9.sav file 5"), names(settle { module.lstat(gameTree, "slot9.sav", it) }))
    }

    @Test
    fun mkdirMvCpChangeTheTree() {
        assertEquals(true, settle { module.mkdir(local.path, "new/deep", it) }.value)
        assertTrue(File(local, "new/deep").isDirectory)
        assertEquals(true, settle { module.mkdir(gameTree, "backup", it) }.value)
        assertTrue(File(game, "backup").isDirectory)

        assertEquals(true, settle { module.cp(local.path, gameTree, "slot1.sav", it) }.value)
        assertEquals("abc", File(game, "slot1.sav").readText())
        assertTrue(File(local, "slot1.sav").exists())

        File(local, "slot1.sav").delete()
        settle { module.mv(gameTree, local.path, "slot1.sav", it) }
        assertEquals("abc", File(local, "slot1.sav").readText())
        assertFalse(File(game, "slot1.sav").exists())
    }

    @Test
    fun writeFileReadFileAndUnlinkThroughTheTree() {
        val content = Base64.encodeToString("save data".toByteArray(), Base64.NO_WRAP)
        assertEquals(true, settle { module.writeFile(gameTree, "slot2.sav", content, it) }.value)
        assertEquals("save data", File(game, "slot2.sav").readText())
        assertEquals(content, settle { module.readFile(gameTree, "slot2.sav", it) }.value)
        settle { module.unlink(gameTree, "slot2.sav", it) }
        assertFalse(File(game, "slot2.sav").exists())
        settle { module.unlink(local.path, "old", it) }
        assertFalse(File(local, "old").exists())
    }

    @Test
    fun missingPathRejects() {
        assertEquals("ENOENT", settle { module.ls(File(local, "none").path, it) }.code)
        assertEquals("ENOENT", settle { module.lstat(local.path, "none", it) }.code)
        assertEquals("ENOENT", settle { module.lstat(gameTree, "none", it) }.code)
        assertEquals("ENOENT", settle { module.cp(local.path, gameTree, "none.sav", it) }.code)
        assertEquals("ENOENT", settle { module.readFile(local.path, "none.sav", it) }.code)
        assertEquals("EUNSPECIFIED", settle { module.mkdir(local.path, "old", it) }.code)
    }

    @Test
    fun getDirectoryResolvesWithThePickedTree() {
        val picked = settle@{ promise: Promise ->
            module.getDirectory(promise)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
            context.onActivityResult(activity, request.requestCode, Activity.RESULT_OK, Intent().setData(android.net.Uri.parse(gameTree)))
        }
        assertEquals(gameTree, settle(picked).value)
        assertEquals("code: -3", settle { module.getDirectory(it); context.onActivityResult(activity, 81, Activity.RESULT_CANCELED, null) }.code)
    }
}
