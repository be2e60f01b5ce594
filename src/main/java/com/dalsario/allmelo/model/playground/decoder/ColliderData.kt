package com.dalsario.allmelo.model.playground.decoder

import android.os.Parcelable
import com.dalsario.allmelo.model.playground.melmod.colliders.XYPosition
import com.dalsario.allmelo.model.playground.melmod.colliders.XYSize
import kotlinx.parcelize.Parcelize

/**
 * Parcelable collider record; default material index 6, colour "#779939" and shown, with points
 * null until set.
 */
@Parcelize
data class ColliderData(

    var id: Int = 0,
    var colliderIndex: Int = 0,
    var materialIndex: Int = 6,
    var position: XYPosition = XYPosition(),
    var size: XYSize = XYSize(),
    var points: MutableList<PointData>? = null,
    var color: String = "#779939",
    var show: Boolean = true

) : Parcelable {

    /**
     * The corners of the collider's rect in units, y up, ids 0 to 3 from top left clockwise: the
     * polygon that ColliderDraw shows for a collider without points.
     */
    fun decodePoints(): MutableList<PointData> = arrayListOf(
        PointData(0, position.x - size.x / 2, position.y + size.y / 2),
        PointData(1, position.x + size.x / 2, position.y + size.y / 2),
        PointData(2, position.x + size.x / 2, position.y - size.y / 2),
        PointData(3, position.x - size.x / 2, position.y - size.y / 2)
    )
}
