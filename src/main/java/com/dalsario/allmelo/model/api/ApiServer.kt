/*
 * Retrofit endpoints for two JSON files under the base URL; each call returns an RxJava Single
 * that emits the parsed body once, or an error.
 */
package com.dalsario.allmelo.model.api

import com.dalsario.allmelo.model.entities.GroupAddons
import com.dalsario.allmelo.model.entities.UtilsData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ApiServer {

    @GET(value = "melon_addons_v2.json")
    fun fetchMelonAddons(): Single<List<GroupAddons>>

    @GET(value = "melon_addons_utils.json")
    fun fetchUtilsData(): Single<UtilsData>

    companion object {
        const val URL = "https://content.example/files/addons/"
    }
}
