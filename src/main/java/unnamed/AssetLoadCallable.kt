/*
 * Loads editor assets inside a Callable, so the caller can run the work on whatever executor it
 * chooses. The loaders build Lottie compositions from four kinds of JSON source, a size-capped
 * bitmap from a file, one Melmod from a file, folder or bundled asset, or preview entries for the
 * Melmods in an asset folder. The caller picks the loader through tag, passes first and second of
 * the matching types, and casts the returned Any? back to what that branch produces.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel
import com.dalsario.allmelo.utils.BitmapUtils
import com.dalsario.allmelo.utils.read
import com.dalsario.allmelo.utils.readStream

import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Runs one of several loaders chosen by tag. The tag fixes what first and second must hold, and a
 * wrong type fails with ClassCastException. Any tag but 2 to 5, 9 and 10 takes the preview-listing
 * branch.
 */
class AssetLoadCallable(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        return when (tag) {
            // Tags 2 to 5 parse the JSON source in first synchronously and pass second as the
            // Lottie cache key.
            2 -> return LottieCompositionFactory.fromJsonReaderSync(first as JsonReader?, second as String?)

            3 -> return LottieCompositionFactory.fromJsonSync(first as JSONObject?, second as String?)

            4 -> return LottieCompositionFactory.fromJsonStringSync(first as String?, second as String?)

            5 -> return LottieCompositionFactory.fromJsonInputStreamSync(first as InputStream?, second as String?)

            9 -> {
                // decodeFile gives null for a missing or undecodable file, so !! makes call throw
                // NullPointerException in that case.
                var decodedBitmap = BitmapFactory.decodeFile(first as String)!!
                val listener = second as (Bitmap) -> Unit
                // Only bitmaps that MelmodDecoder flags are resized, using MAX_SIZE for both
                // sides; the listener gets the same bitmap that is returned.
                if (MelmodDecoder.hasNeedToResize(decodedBitmap)) {
                    decodedBitmap = with(BitmapUtils) { decodedBitmap.resize(MelmodDecoder.MAX_SIZE, MelmodDecoder.MAX_SIZE) }
                }
                listener.invoke(decodedBitmap)
                return decodedBitmap
            }

            10 -> {
                val playground = first as Playground
                val path = second as String
                val json: String?
                val file = File(path)
                // A path that does not exist on disk is opened as an asset path; a directory uses
                // the first entry ending in .melmod, and any other file is read directly.
                if (!file.exists()) {
                    json = playground.resources.assets.open(path).readStream()
                } else if (file.isDirectory) {
                    val files = file.listFiles()
                    val melmod = files?.find { it.name.endsWith(".melmod") }
                    // If the folder cannot be listed or holds no .melmod file, json stays null,
                    // Gson returns null for null input, and call returns null.
                    json = melmod?.read()
                } else {
                    json = file.read()
                }
                return Gson().fromJson<Melmod>(json, object : TypeToken<Melmod>() {}.type)
            }

            else -> {
                // Each name listed under folder is opened as "folder/name" and parsed in full, but
                // only its icon goes into the PreviewData.
                val model = first as TabEditorViewModel
                val folder = second as String
                val list = ArrayList<PreviewData>()
                val melmods = model.resources.assets.list(folder)
                // A null listing leaves the list empty rather than failing.
                melmods?.iterator()?.forEach {
                    val path = "$folder/$it"
                    val json = model.resources.assets.open(path).readStream()
                    val melmod = Gson().fromJson<Melmod>(json, object : TypeToken<Melmod>() {}.type)
                    // Each entry gets the current time as its signature, so entries built in the
                    // same millisecond share one value.
                    list += PreviewData(path, melmod.icon).apply { signature = System.currentTimeMillis() }
                }
                return list
            }
        }
    }
}
