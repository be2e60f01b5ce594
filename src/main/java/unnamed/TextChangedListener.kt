/*
 * Text listener for the properties tab. Kind 0 sends the text to the view model's X handler, and
 * any other kind sends it to the Y handler.
 */
package unnamed

import com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesFragment

class TextChangedListener(
    private val fragment: TabPropertiesFragment,
    private val kind: Int
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> fragment.viewModel.onChangeTextX(text)
            else -> fragment.viewModel.onChangeTextY(text)
        }
    }
}
