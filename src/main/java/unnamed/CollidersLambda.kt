/*
 * Works as a one-argument function whose action depends on kind. Kind 0 takes an index and selects
 * that collider from the playground list after 300 ms. Any other kind appends a point at a
 * collider's position, stores the list on the collider and the playground, and then scrolls to the
 * new point after 300 ms.
 */
package unnamed

import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel

/**
 * Dispatches on [kind]: 0 posts a delayed action for an index, any other kind adds a point
 * at the collider's position.
 */
class CollidersLambda(
    val viewModel: TabCollidersViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> invoke((value as Number).toInt())
            else -> invoke(value as ColliderData)
        }
        return Unit
    }

    fun invoke(index: Int) {
        viewModel.postDelayed({ viewModel.onSelectCollider(viewModel.playground.colliderList.value!![index]) }, 300L)
    }

    fun invoke(collider: ColliderData) {
        val points = viewModel.playground.points.value.orEmpty().toMutableList()
        // The new id is one past the largest id, or 0 for an empty list; for example, ids 2 and 5
        // give 6.
        val nextId = (points.maxByOrNull { it.id }?.id ?: -1) + 1
        points.add(PointData(nextId, collider.position.x, collider.position.y))
        collider.points = points
        viewModel.playground.points.value = points
        viewModel.postDelayed(
            { viewModel.mutableScrollToPointPosition.postValue(Event(points.lastIndex)) },
            300L
        )
    }
}
