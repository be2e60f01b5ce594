/*
 * Glide bitmap transformation that fits an image to the requested output width and height by
 * delegating to BitmapUtils.resize with the optional filter flag.
 */
package com.dalsario.allmelo.utils.glide.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dalsario.allmelo.utils.BitmapUtils
import java.security.MessageDigest

class FillSpace(private val filter: Boolean = false) : BitmapTransformation() {


    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return BitmapUtils.resize(toTransform, outWidth, outHeight, filter)
    }

    /**
     * Every FillSpace equals every other and shares one hash, so the filter flag plays no part in
     * cache identity.
     */
    override fun equals(other: Any?): Boolean {
        return other is FillSpace
    }

    override fun hashCode(): Int {
        return 722809441
    }

    /**
     * The fixed ID bytes give this transformation a stable disk cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    companion object {
        private val ID = "com.bumptech.glide.transformations.FillSpace"
        private val idBytes = ID.toByteArray(charset("UTF-8"))
    }
}
