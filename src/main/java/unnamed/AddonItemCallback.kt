package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonFragment

/**
 * Choices made in the mod list dialog: 0 opens the picked mod in the editor, 1 installs the picked
 * mod, 2 installs all of them.
 */
class AddonItemCallback(private val fragment: AddonFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The value's type must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> fragment.openEditor(value as String)
            1 -> fragment.viewModel().onClickInstallFiles(listOf(value as String))
            else -> fragment.viewModel().onClickInstallFiles(value as List<String>)
        }
    }
}
