/*
 * Reports edits to one ColliderData: selecting or removing it, size and position as raw strings
 * that the implementer must parse, and type and material as selected indexes.
 */
package com.dalsario.allmelo.model.playground.action

import com.dalsario.allmelo.model.playground.decoder.ColliderData

interface ICollidersCallback {
    fun onSelectCollider(collider: ColliderData)

    fun onClickRemoveCollider(collider: ColliderData)

    fun onChangeColliderHeight(collider: ColliderData, text: String)

    fun onChangeColliderWidth(collider: ColliderData, text: String)

    fun onChangeColliderX(collider: ColliderData, text: String)

    fun onChangeColliderY(collider: ColliderData, text: String)

    fun onChangeColliderTypeIndex(collider: ColliderData, index: Int)

    fun onChangeColliderMaterialIndex(collider: ColliderData, index: Int)
}
