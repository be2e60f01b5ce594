/*
 * Glide factory that returns a new MelmodModelLoader on each build call without consulting the
 * multi-model factory; teardown has nothing to release.
 */
package com.dalsario.allmelo.utils.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.dalsario.allmelo.model.playground.decoder.PreviewData

class MelmodModelLoaderFactory : ModelLoaderFactory<PreviewData, Bitmap> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<PreviewData, Bitmap> {
        return MelmodModelLoader()
    }

    override fun teardown() {

    }


}
