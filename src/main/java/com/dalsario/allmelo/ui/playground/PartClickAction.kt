package com.dalsario.allmelo.ui.playground

/**
 * Hands a touched part to the draw's touch callback.
 */
class PartClickAction(
    private val draw: HumanDraw,
    private val part: HumanDraw.Part,
) : () -> Unit {
    override fun invoke() {
        draw.onPartTouched(part)
    }
}
