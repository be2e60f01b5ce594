/*
 * Reacts to a Boolean event by building a tree document URI for the external storage authority and
 * the Melon primary folder picked by that flag, then logs it and launches the fragment's folder
 * launcher with it.
 */
package com.dalsario.allmelo.ui.fragments.addon

import android.net.Uri
import androidx.core.provider.DocumentsContractCompat
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.Utils

class OpenFolderObserver(private val fragment: AddonFragment) : (Event<Boolean>?) -> Unit {
    override fun invoke(event: Event<Boolean>?) {
        event?.contentIfNotHandled?.let {
            val uri: Uri? = DocumentsContractCompat.buildTreeDocumentUri(
                PreferencesRepository.EXTERNAL_STORAGE_AUTHORITY,
                ResourceManager.getMelonPrimaryFolder(it),
            )
            // Nullable toString prints "null" when no URI was built.
            with(Utils) { uri.toString().printLog() }
            fragment.folderLauncher.launch(uri)
        }
    }
}
