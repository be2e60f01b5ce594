/*
 * Drives the save-game native module under Robolectric as a React Native host would, against two
 * roots: a plain folder under the app's files dir and a document tree URI for a folder under the
 * cache dir. The module comes from its package, built on a context resumed with a set-up activity.
 * getDirectory is answered inside its own call, by replying to the activity it started with the
 * tree URI. Every call goes through call, which blocks until its promise settles or ten seconds
 * pass, so the calls run strictly one after another.
 */
package com.renlelix

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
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

/**
 * Does the React Native host's part for the save-game module and prints what each handler settles its promise with.
 * Run: mvn -B -o test -Dtest=SaveGameExample (plain `mvn test` skips it: the name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveGameExample {
    /**
     * Wraps a handler in a Promise whose every settle method prints the outcome under name and
     * releases a latch of count one.
     */
    private fun call(name: String, handler: (Promise) -> Unit) {
        val done = CountDownLatch(1)
        handler(object : Promise {
            override fun resolve(value: Any?) = println("$name -> resolved ${(value as? ReadableArray)?.toArrayList() ?: value}").also { done.countDown() }
            override fun reject(code: String?, message: String?) = println("$name -> rejected $code: $message").also { done.countDown() }
            override fun reject(throwable: Throwable) = println("$name -> rejected $throwable").also { done.countDown() }
        })
        // The await result is not checked, so a promise still unsettled after 10 seconds prints
        // nothing and the next call starts.
        done.await(10, TimeUnit.SECONDS)
    }

    @Test
    fun run() {
        FolderDocumentsProvider.register()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onHostResume sets the context's current activity, which is null in this context until
        // then.
        val context = ReactApplicationContext(app).apply { onHostResume(activity) }
        // single() throws unless the package returns exactly one module.
        val module = RNSaveGameLoaderPackage().createNativeModules(context).single() as RNSaveGameLoaderModule
        val saves = File(app.filesDir, "saves").apply { mkdirs() }
        File(saves, "slot1.sav").writeText("level=3")
        val tree = FolderDocumentsProvider.treeUri(File(app.cacheDir, "game").apply { mkdirs() })

        println("${module.name} constants ${module.constants}")
        call("getDirectory") {
            module.getDirectory(it)
            // Robolectric records the started intent rather than showing a picker. Its request
            // code goes back with RESULT_OK and the tree URI, and the context passes that to every
            // registered activity listener.
            val request = shadowOf(activity).nextStartedActivityForResult
            context.onActivityResult(activity, request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse(tree)))
        }
        call("ls saves") { module.ls(saves.path, it) }
        call("lstat saves/slot1.sav") { module.lstat(saves.path, "slot1.sav", it) }
        call("mkdir saves/old") { module.mkdir(saves.path, "old", it) }
        call("mkdir game/backup") { module.mkdir(tree, "backup", it) }
        call("cp saves/slot1.sav to game") { module.cp(saves.path, tree, "slot1.sav", it) }
        // writeFile takes the content Base64-encoded, and NO_WRAP keeps that string free of line
        // breaks.
        call("writeFile game/slot2.sav") { module.writeFile(tree, "slot2.sav", Base64.encodeToString("level=7".toByteArray(), Base64.NO_WRAP), it) }
        call("readFile game/slot2.sav") { module.readFile(tree, "slot2.sav", it) }
        call("ls game") { module.ls(tree, it) }
        call("lstat game/slot2.sav") { module.lstat(tree, "slot2.sav", it) }
        call("mv game/slot2.sav to saves") { module.mv(tree, saves.path, "slot2.sav", it) }
        call("unlink saves/old") { module.unlink(saves.path, "old", it) }
        call("ls saves") { module.ls(saves.path, it) }
        // Neither missing nor missing.sav is ever created, so these two calls show how the module
        // settles for names that don't exist.
        call("ls saves/missing") { module.ls(File(saves, "missing").path, it) }
        call("readFile game/missing.sav") { module.readFile(tree, "missing.sav", it) }
    }
}
