/*
 * Holds the editing state of one loaded mod for the editor screen, mirrors it into LiveData fields
 * the UI observes, and writes each user change through to the MelmodDecoder. load parses the JSON
 * through AsyncTransformer and builds the decoder. Then setupParams, loadTextures and loadIcon
 * fill the fields, and loadTextures calls refreshPart to read the selected part's size, density,
 * colliders and, for humans, its extra textures. Collider edits change colliderList, are encoded
 * back by saveColliders and are redrawn by posting DrawColliderParams events. All background
 * subscriptions share one CompositeDisposable that dispose clears, and destroy resets the fields
 * so another path can be loaded.
 */
package com.dalsario.allmelo.ui.activities.editor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ShowMode
import com.dalsario.allmelo.ui.playground.DrawColliderParams
import com.dalsario.allmelo.ui.playground.DrawPointParams
import com.dalsario.allmelo.utils.AsyncTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.LinkedList

/**
 * One instance holds one mod at a time: load returns early while decoder is set, so destroy must
 * run before another path is loaded.
 */
class Playground(val resources: ResourceManager) {

    /**
     * Null until load succeeds and again after destroy; the setters call it with ?., so without a
     * decoder they only update their LiveData.
     */
    var decoder: MelmodDecoder? = null
    private val disposables = CompositeDisposable()
    /**
     * Part index passed to every per-part decoder call; only onSelectPart changes it, and destroy
     * resets it to 0.
     */
    private var selectedPartIndex: Int = 0
    /**
     * These defaults hold until refreshPart reads the part, and destroy restores them; they size
     * new colliders and every draw event.
     */
    private var textureWidth = 20
    private var textureHeight = 44
    private var pixelsPerUnit = MelmodDecoder.DEFAULT_PIXEL_PER_UNITS
    /**
     * Factor from refreshPart so that slider progress times pixelScale gives pixelsPerUnit; it is
     * 1 while the density is at or below the slider maximum.
     */
    private var pixelScale = 1F
    private var showMode = ShowMode.NONE
    /**
     * -1 means no selection; ids from createNewCollider start at 0, so -1 never matches a
     * collider.
     */
    private var selectedColliderId = -1
    val prepare = MutableLiveData<Boolean>()
    val name = MutableLiveData<String>()
    val textureBitmaps = MutableLiveData<Array<Bitmap>>()
    val firstTextureBitmap = MutableLiveData<Bitmap>()
    val secondTextureBitmap = MutableLiveData<Bitmap>()
    val thirdTextureBitmap = MutableLiveData<Bitmap>()
    val maxPixelPerUnitsProgress = MutableLiveData<Int>()
    val pixelsPerUnitsProgress = MutableLiveData<Int>()
    val hasHuman = MutableLiveData<Boolean>()
    val iconBitmap = MutableLiveData<Bitmap>()
    val points = MutableLiveData<List<PointData>>()
    val type = MutableLiveData<String>()
    val category = MutableLiveData<String>()
    val customCategory = MutableLiveData<String>()
    val canBeGrabbed = MutableLiveData<Boolean>()
    val canGlow = MutableLiveData<Boolean>()
    val canBurn = MutableLiveData<Boolean>()
    val canFloat = MutableLiveData<Boolean>()
    val textX = MutableLiveData<String>()
    val textY = MutableLiveData<String>()
    val canBlink = MutableLiveData<Boolean>()
    val eyeLidColor = MutableLiveData<Int>()
    val bloodColor = MutableLiveData<Int>()
    val colliderList = MutableLiveData<LinkedList<ColliderData>>()
    val drawCollidersEvent = MutableLiveData<Event<List<DrawColliderParams>>>()
    val drawGrabPositionEvent = MutableLiveData<Event<DrawPointParams?>>()
    val clearGrabPositionEvent = MutableLiveData<Event<Unit>>()
    val clickablePartsEvent = MutableLiveData<Event<Boolean>>()
    val importEvent = MutableLiveData<Event<ImportAction>>()

    /**
     * Unknown ids do nothing; otherwise drawCollider makes the collider the selection, shows it
     * alone and saves all colliders.
     */
    fun applyCollider(id: Int, action: (collider: ColliderData) -> Unit) {
        colliderList.value?.find { it.id == id }?.let {
            action(it)
            drawCollider(it)
        }
    }

    fun createNewCollider(onSuccess: (index: Int) -> Unit) {
        // The next id is the largest existing id plus one, so ids stay unique after removals: ids
        // 0 and 2 give 3, and an empty or null list gives 0.
        val id = colliderList.value?.maxByOrNull { it.id }?.id?.inc() ?: 0
        val collider = ColliderData(id = id, color = MelmodDecoder.generateRandomColor(id))
        collider.position.x = 0.0
        collider.position.y = 0.0
        // Size in units is pixels divided by pixels per unit, so the new collider covers the whole
        // texture: 20 px at 10 pixels per unit gives 2.0.
        collider.size.x = (textureWidth.toFloat() / pixelsPerUnit).toDouble()
        collider.size.y = (textureHeight.toFloat() / pixelsPerUnit).toDouble()
        // If colliders were never loaded the list is null, so nothing is added and onSuccess is
        // not called.
        colliderList.value?.run {
            add(collider)
            colliderList.postValue(LinkedList(this))
            saveColliders()
            // add appends, so lastIndex is the new collider's position.
            onSuccess(lastIndex)
        }
    }

    /**
     * Nothing runs until the caller subscribes; with no decoder the !! throws inside the callable
     * and the Single ends with an error.
     */
    fun exportMelmod(override: Boolean = false): Single<String> {
        return Single.fromCallable { decoder!!.export(override, resources.worksFolder) }
    }

    private fun loadFirstPartBitmap() {
        if (decoder == null) return
        // The !! turns a null texture or a cleared decoder into an error, which subscribeOnSuccess
        // drops, leaving the bitmap unchanged.
        subscribeOnSuccess(Single.fromCallable<Bitmap> { decoder?.getFirstTexture(selectedPartIndex)!! }) {
            setFirstTexturesBitmap(it)
        }
    }

    private fun loadSecondPartBitmap() {
        if (decoder == null) return
        subscribeOnSuccess(
            Single.fromCallable<Bitmap> { decoder?.getSecondTexture(selectedPartIndex)!! },
        ) {
            setSecondTexturesBitmap(it)
        }
    }

    fun onResultImportGlowTexture(path: String) {
        // The glow texture is only stored in the decoder; no LiveData shows it, so onLoaded is
        // empty.
        loadBitmapFromPath(path, {}, { decoder?.setGlowTexture(selectedPartIndex, it) })
    }

    fun onResultImportFirstTexture(path: String) {
        loadBitmapFromPath(
            path,
            { decoder?.setFirstTexture(selectedPartIndex, it) },
            {
                setFirstTexturesBitmap(it)
                // The canvas shows the first textures, so they are read again.
                loadTextures()
            },
        )
    }

    fun onResultImportSecondTexture(path: String) {
        loadBitmapFromPath(
            path,
            { decoder?.setSecondTexture(selectedPartIndex, it) },
            { setSecondTexturesBitmap(it) },
        )
    }

    fun onResultImportThirdTexture(path: String) {
        loadBitmapFromPath(
            path,
            { decoder?.setThirdTexture(selectedPartIndex, it) },
            { setThirdTexturesBitmap(it) },
        )
    }

    fun onResultImportIcon(path: String) {
        loadBitmapFromPath(path, { decoder?.setIcon(it) }, { iconBitmap.value = it })
    }

    // [process] runs on the background thread together with decoding, [onLoaded] once the result is delivered
    private fun loadBitmapFromPath(path: String, process: (bitmap: Bitmap) -> Unit, onLoaded: (bitmap: Bitmap) -> Unit) {
        val single = Single.fromCallable<Bitmap> {
            // If decodeFile returns null, RxJava treats a null result from fromCallable as an
            // error, so onLoaded is not called.
            val resultBitmap = BitmapFactory.decodeFile(path)
            process(resultBitmap)
            resultBitmap
        }
        subscribeOnSuccess(single) { onLoaded(it) }
    }

    /**
     * Pending subscriptions stay registered here; dispose is what clears them.
     */
    fun destroy() {
        decoder = null
        prepare.postValue(false)
        textureBitmaps.value = null
        iconBitmap.value = null
        // Type and category are read before the decoder's own (getCurrentType/Category), so they
        // go too.
        type.value = null
        category.value = null
        firstTextureBitmap.value = null
        secondTextureBitmap.value = null
        thirdTextureBitmap.value = null
        selectedPartIndex = 0
        selectedColliderId = -1
        points.postValue(LinkedList())
        showMode = ShowMode.NONE
        textureWidth = 20
        textureHeight = 44
        pixelsPerUnit = MelmodDecoder.DEFAULT_PIXEL_PER_UNITS
    }

    /**
     * Errors reach an empty handler and are dropped.
     */
    private fun <T : Any> subscribeOnSuccess(fromCallable: Single<T>, success: (value: T) -> Unit) {
        subscribeAsync(fromCallable, success, {})
    }

    private fun <T : Any> subscribeAsync(
        fromCallable: Single<T>,
        success: (value: T) -> Unit,
        fail: (throwable: Throwable) -> Unit,
    ) {
        // Each subscription goes into disposables so that dispose can cancel them all at once.
        val d = fromCallable.compose(AsyncTransformer()).subscribe(success, fail)
        disposables.add(d)
    }

    fun dispose() {
        // clear disposes current entries but still accepts new ones, so the Playground stays
        // usable afterwards.
        disposables.clear()
    }

    /**
     * Only colliders whose show flag is set are drawn, so showColliders decides the picture; an
     * empty list is still posted.
     */
    private fun postDrawColliders() {
        val drawParams = ArrayList<DrawColliderParams>()
        colliderList.value?.forEach {
            if (!it.show) return@forEach
            drawParams.add(DrawColliderParams(it, textureWidth, textureHeight, pixelsPerUnit))
        }
        drawCollidersEvent.postValue(Event(drawParams))
    }

    fun drawCollider(collider: ColliderData) {
        // A collider that is already selected but hidden stays hidden and nothing is saved;
        // otherwise it becomes the selection, is shown alone and all colliders are saved.
        if (collider.id == selectedColliderId && !collider.show) return
        selectedColliderId = collider.id
        showColliders(ShowMode.SINGLE)
        saveColliders()
    }

    /**
     * Only draws; it carries the current texture size and density so the point uses the same scale
     * as colliders, and setGrabPosition is what stores it.
     */
    fun drawGrabPoint(point: PointF) {
        drawGrabPositionEvent.postValue(
            Event(
                DrawPointParams(
                    point,
                    textureWidth,
                    textureHeight,
                    pixelsPerUnit,
                )
            )
        )
    }

    private fun refreshPart() {
        val decoder = decoder ?: return
        textureWidth = decoder.getTextureWidth(selectedPartIndex)
        textureHeight = decoder.getTextureHeight(selectedPartIndex)
        pixelsPerUnit = decoder.getPixelsByUnits(selectedPartIndex).toFloat()
        val maxPixelPerUnit = MelmodDecoder.getMaxPixelPerUnits(decoder.hasHuman)
        maxPixelPerUnitsProgress.value = maxPixelPerUnit.toInt()
        // Values above the slider maximum are kept as a scale factor over the progress
        val more = (pixelsPerUnit - maxPixelPerUnit).run { if (this > 0) this else 0F }
        // With a maximum of 100 and 150 pixels per unit: more is 50, progress is 100 and
        // pixelScale is 1.5, so slider 100 maps back to 150; at 80 pixels per unit more is 0 and
        // the scale is 1.
        val progress = (pixelsPerUnit - more).toInt()
        pixelScale = more / progress + 1F
        pixelsPerUnitsProgress.value = progress
        // Captured now, so the background colliders call reads the part selected when refreshPart
        // ran.
        val index = selectedPartIndex
        subscribeOnSuccess(
            Single.fromCallable<LinkedList<ColliderData>> { this.decoder?.getColliders(index)!! },
        ) {
            // The decoder's list replaces the one held here, so the selected part's colliders are
            // shown.
            colliderList.value = it
        }
        // The third, first and second per-part textures are loaded only for human mods.
        if (decoder.hasHuman) {
            if (this.decoder != null) {
                subscribeOnSuccess(
                    Single.fromCallable<Bitmap> { this.decoder?.getThirdTexture(selectedPartIndex)!! },
                ) {
                    setThirdTexturesBitmap(it)
                }
            }
            loadFirstPartBitmap()
            loadSecondPartBitmap()
        }
    }

    /**
     * Slider changes only update pixelsPerUnit in memory; this writes the value to the decoder for
     * the selected part.
     */
    fun saveChangedPixelPerUnit() {
        decoder?.setPixelPerUnits(selectedPartIndex, pixelsPerUnit.toDouble())
    }

    private fun saveColliders() {
        // The whole list is encoded and replaces the part's collider JSON, so every collider edit
        // ends with this call.
        decoder?.setCollidersJson(selectedPartIndex, MelmodDecoder.encodeColliders(colliderList.value))
    }

    fun setCanBurn(enable: Boolean) {
        canBurn.value = enable
        decoder?.setCanBurn(selectedPartIndex, enable)
    }

    /**
     * Blink, blood and eyelid colour apply to the whole mod and take no part index, unlike burn,
     * glow and float.
     */
    fun setCanBlink(enable: Boolean) {
        canBlink.value = enable
        decoder?.setCanBlink(enable)
    }

    fun setBloodColor(color: Int) {
        bloodColor.value = color
        decoder?.setBloodColor(color)
    }

    fun setEyeLidColor(color: Int) {
        eyeLidColor.value = color
        decoder?.setEyeLidColor(color)
    }

    /**
     * A value set through setCategory takes priority; before that, the decoder's stored category
     * is returned.
     */
    fun getCurrentCategory(): String? {
        return category.value ?: decoder?.category
    }

    fun getCurrentType(): String? {
        return type.value ?: decoder?.type
    }

    fun setName(text: String) {
        name.value = text
        decoder?.setMelmodName(text)
    }

    fun getTypes(): Array<String> {
        return resources.appContext.resources.getStringArray(R.array.item_type)
    }

    fun getCategoriesAtType(type: String): Array<String> {
        // Type names are compared lower-cased, and any unrecognised type gets the living
        // categories.
        val categoriesArrayRes = when (type.lowercase()) {
            "misc" -> R.array.item_category_type_misc
            "melee weapons" -> R.array.item_category_type_melee_weapons
            else -> R.array.item_category_type_living
        }
        return resources.appContext.resources.getStringArray(categoriesArrayRes)
    }

    /**
     * Ignored while a mod is loaded or when no path is given.
     */
    fun load(path: String?) {
        if (decoder != null || path == null) return
        val single = Single.fromCallable<Melmod> {
            Gson().fromJson(resources.obtainJsonFrom(path), Melmod::class.java)
        }
        subscribeAsync(
            single,
            { melmod ->
                decoder = MelmodDecoder(File(path).name.replace(".json", "", true).replace(".melmod", "", true), melmod)
                setupParams()
                loadTextures()
                loadIcon()
                // prepare turns true once loading has been scheduled; textures and icon arrive
                // later through their own subscriptions.
                prepare.value = true
            },
            { prepare.value = false },
        )
    }

    private fun loadIcon() {
        // A null icon makes the callable fail, so iconBitmap keeps its old value.
        val single = Single.fromCallable<Bitmap> { decoder?.icon!! }
        subscribeOnSuccess(single) { iconBitmap.value = it }
    }

    private fun loadTextures() {
        val decoder = decoder ?: return
        val single = Single.fromCallable {
            decoder.textures
        }
        // The part's size, density and colliders follow the textures.
        subscribeOnSuccess(single) {
            setTexturesBitmaps(it)
            refreshPart()
        }
    }

    private fun setupParams() {
        val decoder = decoder ?: return
        // hasHuman is posted while the other fields are set directly; a missing grab position
        // leaves both text fields null.
        hasHuman.postValue(decoder.hasHuman)
        canBeGrabbed.value = decoder.getCanGrabbed()
        canBurn.value = decoder.getCanBurn()
        canGlow.value = decoder.getCanGlow()
        canFloat.value = decoder.getCanFloat()
        textX.value = decoder.getGrabPosition()?.x?.toFloat()?.toString()
        textY.value = decoder.getGrabPosition()?.y?.toFloat()?.toString()
        canBlink.value = decoder.canBlink
        eyeLidColor.value = decoder.eyeLidColor
        bloodColor.value = decoder.bloodColor
    }

    private fun setTexturesBitmaps(bitmaps: Array<Bitmap>) {
        textureBitmaps.value = bitmaps
    }

    private fun setFirstTexturesBitmap(bitmap: Bitmap) {
        firstTextureBitmap.value = bitmap
    }

    private fun setSecondTexturesBitmap(bitmap: Bitmap) {
        secondTextureBitmap.value = bitmap
    }

    private fun setThirdTexturesBitmap(bitmap: Bitmap) {
        thirdTextureBitmap.value = bitmap
    }

    fun setType(text: String) {
        type.value = text
        decoder?.setType(text)
    }

    fun setCategory(text: String) {
        category.value = text
        decoder?.setCategory(text)
    }

    fun setCustomCategory(text: String) {
        customCategory.value = text
        decoder?.setCustomCategory(text)
    }

    fun setCanGlow(enable: Boolean) {
        canGlow.value = enable
        decoder?.setCanGlow(selectedPartIndex, enable)
    }

    fun setCanFloat(enable: Boolean) {
        canFloat.value = enable
        decoder?.setCanFloat(selectedPartIndex, enable)
    }

    fun setGrabPosition(point: PointF) {
        // Stores the grab position in the decoder format from toGrabPosition; drawing it is done
        // separately by drawGrabPoint.
        decoder?.setGrabPosition(selectedPartIndex, MelmodDecoder.toGrabPosition(point))
    }

    fun showColliders(mode: ShowMode) {
        showMode = mode
        // The copied list holds the same collider objects, so setting show changes the entries in
        // colliderList. ALL shows every collider, SINGLE only the selected id, and NONE hides all.
        colliderList.value?.toMutableList()?.forEach {
            it.show = when (mode) {
                ShowMode.ALL -> true
                ShowMode.SINGLE -> it.id == selectedColliderId
                else -> false
            }
        }
        postDrawColliders()
        // Parts become clickable whenever any colliders are shown.
        clickablePartsEvent.postValue(Event(mode != ShowMode.NONE))
    }

    fun onSelectPart(index: Int) {
        // Selecting the current part again does not reload it.
        if (index == selectedPartIndex)
            return
        selectedPartIndex = index
        refreshPart()
    }

    fun onChangePixelPerUnit(value: Int) {
        // Comparing with the current progress skips values equal to what is already shown, such as
        // the progress that refreshPart has just set.
        val old = pixelsPerUnitsProgress.value?.toFloat() ?: 0F
        if (value.toFloat() == old) return
        // The new density is progress times pixelScale: 90 at scale 1.5 gives 135; it reaches the
        // decoder only through saveChangedPixelPerUnit.
        pixelsPerUnit = value * pixelScale
        pixelsPerUnitsProgress.value = value
        // All colliders are shown so that their rescaled sizes are visible.
        showColliders(ShowMode.ALL)
    }

    fun removeCollider(collider: ColliderData) {
        colliderList.value?.run {
            // Checked before removal: removing the only collider clears the selection, saves the
            // empty list and posts an empty draw event.
            val willBeEmpty = size == 1
            val index = indexOfFirst { it.id == collider.id }
            removeAt(index)
            colliderList.postValue(LinkedList(this))
            if (willBeEmpty) {
                selectedColliderId = -1
                saveColliders()
                postDrawColliders()
                return
            }
            // After removal, the item that followed the removed one moves into its index and
            // becomes selected. Removing the tail selects nothing, and the rest is saved.
            if (index <= lastIndex) {
                drawCollider(this[index])
            }
            saveColliders()
        }
    }
}
