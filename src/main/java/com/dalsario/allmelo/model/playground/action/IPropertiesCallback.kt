/*
 * Reports position as unparsed text per axis and flags for glow, float, burn and grab.
 */
package com.dalsario.allmelo.model.playground.action

interface IPropertiesCallback {
    fun onChangeTextX(text: String)

    fun onChangeTextY(text: String)

    fun onCheckCanGlow(checked: Boolean)

    fun onCheckCanFloat(checked: Boolean)

    fun onCheckCanBurn(checked: Boolean)

    fun onCheckCanBeGrabbed(checked: Boolean)
}
