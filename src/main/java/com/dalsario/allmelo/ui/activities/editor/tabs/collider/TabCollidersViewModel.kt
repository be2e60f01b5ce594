/*
 * Backs the colliders tab by turning its clicks and text edits into changes on the Playground,
 * each applied by collider id through applyCollider. selectedColliderId holds the collider of the
 * current page and is set by onSelectCollider; the add-point click, point edits and point removals
 * all target it. It is -1 until a collider is selected, and again once no colliders remain. Points
 * of type 3 colliders are decoded off the main thread when first needed and published through
 * playground.points. Scroll and restore requests go out as Events in LiveData for the fragment to
 * consume.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.collider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.model.playground.action.ICollidersCallback
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder.Companion.safeDecimal
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.BaseViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.Playground
import io.reactivex.rxjava3.core.Single
import unnamed.ColliderDataSetter
import unnamed.CollidersLambda

class TabCollidersViewModel(
    val playground: Playground,
) : BaseViewModel(), ICollidersCallback {

    private val mutableRestoreStateEvent: MutableLiveData<Event<Int?>> = MutableLiveData()
    val restoreStateEvent: LiveData<Event<Int?>> = mutableRestoreStateEvent

    private val mutableScrollToColliderPosition: MutableLiveData<Event<Int?>> = MutableLiveData()
    val scrollToColliderPosition: LiveData<Event<Int?>> = mutableScrollToColliderPosition

    val mutableScrollToPointPosition: MutableLiveData<Event<Int?>> = MutableLiveData()
    val scrollToPointPosition: LiveData<Event<Int?>> = mutableScrollToPointPosition

    /**
     * Null until the fragment saves a page; bind() sends it unchanged, so the first restore
     * carries null.
     */
    private var savedColliderIndex: Int? = null

    private var selectedColliderId: Int = -1

    fun bind() {
        mutableRestoreStateEvent.value = Event(savedColliderIndex)
        playground.showColliders(ShowMode.SINGLE)
    }

    fun saveColliderState(state: Int) {
        savedColliderIndex = state
    }

    fun onBindCollider(collider: ColliderData) {
        // colliders of type 3 are built from a list of points
        if (collider.colliderIndex == 3) {
            loadPoints(collider)
        }
    }

    fun onEditPoint(pointData: PointData) {
        // Matched by id, as the point rows are, since the rows may hold another decode's objects.
        val callback: (MutableList<PointData>) -> Unit = { points ->
            val index = points.indexOfFirst { it.id == pointData.id }
            if (index != -1) points[index] = pointData
        }
        playground.applyCollider(selectedColliderId) { collider -> collider.points?.let(callback) }
    }

    fun onClickAddCollider() {
        // postValue works from any thread; the fragment then scrolls the pager to the given
        // position.
        playground.createNewCollider { position ->
            mutableScrollToColliderPosition.postValue(Event(position))
        }
    }

    override fun onSelectCollider(collider: ColliderData) {
        selectedColliderId = collider.id
        playground.drawCollider(collider)
    }

    override fun onClickRemoveCollider(collider: ColliderData) {
        playground.removeCollider(collider)
        // The selection is reset only once no colliders remain; otherwise the next page change
        // sets it.
        if (playground.colliderList.value.isNullOrEmpty()) {
            selectedColliderId = -1
        }
    }

    /**
     * The width, height, x and y handlers differ only in the selector number given to
     * ColliderDataSetter along with the parsed value.
     */
    override fun onChangeColliderWidth(collider: ColliderData, text: String) {
        val width = text.safeDecimal()
        playground.applyCollider(collider.id, ColliderDataSetter(width, 1))
    }

    override fun onChangeColliderHeight(collider: ColliderData, text: String) {
        val height = text.safeDecimal()
        playground.applyCollider(collider.id, ColliderDataSetter(height, 0))
    }

    override fun onChangeColliderX(collider: ColliderData, text: String) {
        val x = text.safeDecimal()
        playground.applyCollider(collider.id, ColliderDataSetter(x, 2))
    }

    override fun onChangeColliderY(collider: ColliderData, text: String) {
        val y = text.safeDecimal()
        playground.applyCollider(collider.id, ColliderDataSetter(y, 3))
    }

    override fun onChangeColliderMaterialIndex(collider: ColliderData, index: Int) {
        playground.applyCollider(collider.id) { it.materialIndex = index }
    }

    override fun onChangeColliderTypeIndex(collider: ColliderData, index: Int) {
        playground.applyCollider(collider.id) {
            it.colliderIndex = index
            // Switching a collider to type 3 loads its points within the same apply block.
            if (index == 3) loadPoints(collider)
        }
    }

    // Adds a point at the collider's position (CollidersLambda); applyCollider then draws and saves.
    fun addNewPoint(collider: ColliderData) {
        playground.applyCollider(collider.id) { CollidersLambda(this, 1).invoke(it) }
    }

    fun onClickAddPoint() {
        val callback: (MutableList<PointData>) -> Unit = { points ->
            playground.points.postValue(points)
            mutableScrollToPointPosition.postValue(Event(points.lastIndex))
        }
        // If the selected collider has no point list, the callback never runs and nothing is
        // posted.
        playground.applyCollider(selectedColliderId) { collider -> collider.points?.let(callback) }
    }

    fun onClickRemovePoint(pointData: PointData) {
        val callback: (MutableList<PointData>) -> Unit = { points ->
            points.remove(pointData)
            // A copy, so the point list sees a new list and redraws.
            playground.points.postValue(points.toMutableList())
        }
        playground.applyCollider(selectedColliderId) { collider -> collider.points?.let(callback) }
    }

    private fun loadPoints(collider: ColliderData) {
        // Decoding runs only when no points are held; the result is stored on the collider and
        // then posted.
        if (collider.points.isNullOrEmpty()) {
            runAsync(
                Single.fromCallable { collider.decodePoints() },
                { points ->
                    collider.points = points
                    playground.points.postValue(points)
                }
            )
        }

        // Posted at once: for a collider with no points yet, an empty list goes out first, and the
        // decoded list replaces it when runAsync delivers.
        playground.points.postValue(collider.points ?: mutableListOf())
    }

}
