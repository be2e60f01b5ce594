/*
 * Supplies Glide with a preview bitmap for a PreviewData model. loadData turns the model's data
 * into bytes through MelmodDecoder, decodes them with BitmapFactory and hands the bitmap, after
 * BitmapUtils.resize, to the callback. The result is reported as a local source, and cancel and
 * cleanup do nothing.
 */
package com.dalsario.allmelo.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.utils.BitmapUtils

class MelmodDataFetcher(private val model: PreviewData) : DataFetcher<Bitmap> {

    override fun cleanup() {

    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        // Without preview data the callback is never invoked
        val data = model.data ?: return
        val byteArray = MelmodDecoder.toByteArray(data)
        val unscaledBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        // The 200 by 200 size is fixed here, since loadData is given no target width or height.
        callback.onDataReady(BitmapUtils.resize(unscaledBitmap, 200, 200))
    }


    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun cancel() {

    }

    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }
}
