package com.dalsario.allmelo.utils.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.dalsario.allmelo.model.playground.decoder.PreviewData

/**
 * Lets Glide load a PreviewData (a mod's icon bytes) as a Bitmap. Glide finds this module through
 * the manifest's meta-data entry with the value "GlideModule".
 */
@Suppress("DEPRECATION")
class MelmodGlideModule : GlideModule {
    /**
     * No option changes; Glide's defaults stand.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append keeps Glide's own loaders, and PreviewData models go to MelmodModelLoaderFactory.
        registry.append(PreviewData::class.java, Bitmap::class.java, MelmodModelLoaderFactory())
    }
}
