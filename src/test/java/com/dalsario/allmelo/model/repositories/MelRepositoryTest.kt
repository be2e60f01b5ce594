/*
 * Checks that MelRepository.installMelmod fails when given a minimal mod file from the cache dir
 * and no access to a game folder. The assertion accepts any Throwable, so it pins only that the
 * returned stream ends in an error, not which error it is.
 */
package com.dalsario.allmelo.model.repositories

import android.app.Application
import com.dalsario.allmelo.model.manager.ResourceManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelRepositoryTest {

    @Test
    fun installWithoutGameFolderAccessReportsTheError() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "box.melmod").apply { writeText("{}") }

        MelRepository(ResourceManager(context)).installMelmod(file).test().assertError(Throwable::class.java)
    }
}
