/*
 * Turns a preview click into a showInterstitial call on the editor fragment, passing the preview
 * data on inside an InterstitialAction. Kind 0 builds the action with selector 0 and any other
 * kind uses 1, so only those two variants occur.
 */
package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.fragments.editor.TabEditorFragment

class PreviewClickCallback(
    private val fragment: TabEditorFragment,
    private val kind: Int
) : (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        showPreview(data)
    }

    fun showPreview(data: PreviewData) {
        when (kind) {
            0 -> fragment.showInterstitial(
                InterstitialAction(
                    fragment,
                    data,
                    0
                )
            )
            else -> fragment.showInterstitial(
                InterstitialAction(
                    fragment,
                    data,
                    1
                )
            )
        }
    }
}
