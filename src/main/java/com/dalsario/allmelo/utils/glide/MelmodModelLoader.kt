/*
 * Lets Glide load PreviewData models: handles accepts only models with non-null data, and
 * buildLoadData pairs an ObjectKey of the model with a MelmodDataFetcher.
 */
package com.dalsario.allmelo.utils.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.dalsario.allmelo.model.playground.decoder.PreviewData

class MelmodModelLoader : ModelLoader<PreviewData, Bitmap> {
    override fun handles(model: PreviewData): Boolean {
        return model.data != null
    }

    override fun buildLoadData(model: PreviewData, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> {
        // Width, height and options are ignored, and cache hits depend on PreviewData's equals and
        // hashCode.
        return ModelLoader.LoadData(ObjectKey(model), MelmodDataFetcher(model))
    }
}
