package com.dalsario.allmelo.utils.glide

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MelmodGlideModuleTest {

    @Test
    fun templatePreviewLoadsThroughGlide() {
        val context = RuntimeEnvironment.getApplication()
        val glide = Glide.get(context)
        val path = "src/main/assets/mods/miscs/Ball.melmod"
        val preview = PreviewData(path, Gson().fromJson(File(path).readText(), Melmod::class.java).icon)

        // single() fails unless exactly one loader is registered for PreviewData.
        val fetcher = glide.registry.getModelLoaders(preview).single()
            .buildLoadData(preview, 100, 100, Options())!!.fetcher
        var loaded: Bitmap? = null
        // loaded is read right after this call, so the fetcher must answer before loadData
        // returns.
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any> {
            override fun onDataReady(data: Any?) {
                loaded = data as Bitmap
            }

            // Rethrown, so the test fails with the fetcher's own cause.
            override fun onLoadFailed(e: Exception) = throw e
        })
        // 200, not the 100 passed to buildLoadData: the fetcher itself does not size to the
        // request.
        assertEquals(200, loaded!!.width)
    }
}
