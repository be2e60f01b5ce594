/*
 * Runs the API client built by RetrofitFactory against a local ContentServer that serves the stub
 * files, and checks the parsed catalogue and utils data. Before each test the server starts and
 * its url is published through the allmelo.server.url system property. After each test the
 * property is cleared and then the server stops.
 */
package com.dalsario.allmelo.model.api

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ContentServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServerTest {

    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0, File("stubs/server/files"))
        // The test relies on createApiServer reading this property, so it has to be set before the
        // factory is called.
        System.setProperty("allmelo.server.url", server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty("allmelo.server.url")
        server.stop()
    }

    @Test
    fun fetchesCatalogueAndUtilsData() {
        val api = RetrofitFactory.createApiServer()

        val groups = api.fetchMelonAddons().blockingGet()
        // Stub resource paths come back prefixed with the server url, as the resource and gif
        // checks expect.
        assertEquals(listOf("Tools" to 12, "Vehicles" to 3), groups.map { it.category to it.items.size })
        assertEquals(server.url + "addons/tool_01.zip", groups[0].items[0].resource)

        val utils = api.fetchUtilsData().blockingGet()
        assertEquals(1f, utils.version)
        assertEquals(server.url + "previews/premium.gif", utils.billingData!!.gif)
        assertEquals(3, utils.tutorial!!.size)
    }
}
