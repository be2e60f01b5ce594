/*
 * Sends an edited value from a collider editor field to the matching view-model call for one
 * ColliderData, with index choosing the field. Indices 0 to 3 take a String and go to the X, Y,
 * width and height handlers. Index 4 takes a Number, changes the collider type and then rebinds
 * the fragment; any other index changes the material. As a plain (Any?) -> Unit, the listener
 * receives raw values and its casts pick the path.
 */
package unnamed

import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ColliderFragment

class ColliderFieldListener(private val collider: ColliderData, fragment: ColliderFragment, private val index: Int) :
    (Any?) -> Unit {

    private val fragment: ColliderFragment

    init {
        this.fragment = fragment
    }

    constructor(fragment: ColliderFragment, collider: ColliderData, index: Int) : this(collider, fragment, index)

    override fun invoke(value: Any?) {
        when (index) {
            // A value of the wrong type for the index throws ClassCastException here.
            0, 1, 2, 3 -> invoke(value as String)
            else -> invoke((value as Number).toInt())
        }
    }

    fun invoke(string: String) {
        when (index) {
            0 -> {
                fragment.collidersViewModel.onChangeColliderX(collider, string)
            }

            1 -> {
                fragment.collidersViewModel.onChangeColliderY(collider, string)
            }

            2 -> {
                fragment.collidersViewModel.onChangeColliderWidth(collider, string)
            }

            else -> {
                fragment.collidersViewModel.onChangeColliderHeight(collider, string)
            }
        }
    }

    fun invoke(index: Int) {
        when (this.index) {
            4 -> {
                // Picking the index the collider already has is skipped, so re-selecting the
                // current type neither notifies the view model nor rebinds.
                if (collider.colliderIndex != index) {
                    fragment.collidersViewModel.onChangeColliderTypeIndex(collider, index)
                    fragment.bindCollider(collider)
                }
            }

            else -> {
                if (collider.materialIndex != index) {
                    fragment.collidersViewModel.onChangeColliderMaterialIndex(collider, index)
                }
            }
        }
    }
}
