/*
 * Finds the paragraph with the largest minimum intrinsic width in one pass over the info list,
 * then reads that width back from the chosen entry. The suppression lets this file reference
 * library members that are not otherwise visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.ParagraphIntrinsicInfo

// Largest minimum intrinsic width among the paragraphs, or 0 when there are none.
class WidestParagraphWidth(@JvmField val intrinsics: MultiParagraphIntrinsics) : Function0<Float> {
  override fun invoke(): Float {
    val infoList = this.intrinsics.infoList
    var maxIntrinsicInfo: ParagraphIntrinsicInfo?
    if (infoList.isEmpty()) {
      maxIntrinsicInfo = null
    } else {
      maxIntrinsicInfo = infoList.get(0)
      var maxWidth: Float = infoList.get(0).intrinsics.minIntrinsicWidth
      val lastIndex: Int = infoList.lastIndex
      if (1 <= lastIndex) {
        var index: Int = 1
        while (true) {
          val info: ParagraphIntrinsicInfo = infoList.get(index)
          val width: Float = info.intrinsics.minIntrinsicWidth
          // The strict comparison keeps the earliest of equal widths, so widths 3, 5, 5 select
          // index 1. Float.compareTo ranks NaN above every number, so a NaN width would be
          // selected.
          if (maxWidth.compareTo(width) < 0) {
            maxIntrinsicInfo = info
            maxWidth = width
          }
          if (index == lastIndex) {
            break
          }
          index++
        }
      }
    }
    return maxIntrinsicInfo?.intrinsics?.minIntrinsicWidth ?: 0f
  }
}
