package unnamed

import com.dalsario.allmelo.ui.playground.HumanDraw

/**
 * Posted by HumanDraw.onTouchDown after a hit: makes the touched part the current one (the only
 * opaque one), reports it through onPartClick and releases the touch lock. The tag is the case
 * number of the merged class this was written from (7).
 */
class PartTouchTask(
    val draw: HumanDraw,
    val partIndex: Int,
    val onPartClick: () -> Unit,
    val tag: Int,
) : Runnable {
    override fun run() {
        // Only the touched part ends up selected. An index with no part changes nothing, but the
        // click is still reported.
        draw.parts[partIndex]?.let { part ->
            draw.parts.values.forEach { it.selected = it.index == partIndex }
            draw.selectPart(part)
        }
        onPartClick()
        // Released even when no part matched, so touches never stay locked.
        draw.touchLocked = false
    }
}
