/*
 * Loads saved work previews from the repository and turns item actions into async operations or
 * Event values for the fragment to observe. Delete and install call bind again on success, so the
 * list reloads. Export and share only post an Event. Every failure goes through onErrorAction,
 * which clears the loading flag and shows a snackbar only when a message is supplied.
 */
package com.dalsario.allmelo.ui.fragments.works

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.forceDelete
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

class WorksViewModel(
    private val resources: ResourceManager,
    private val melRepository: MelRepository
) : BaseFragmentViewModel() {

    private val loadingState = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loadingState

    private val worksState = MutableLiveData<List<PreviewData>>()
    val works: LiveData<List<PreviewData>> = worksState

    private val openWorkState = MutableLiveData<Event<PreviewData>>()
    val openWorkEvent: LiveData<Event<PreviewData>> = openWorkState

    private val shareState = MutableLiveData<Event<Triple<File, String, String>>>()
    val shareEvent: LiveData<Event<Triple<File, String, String>>> = shareState

    private val openOnFinderState = MutableLiveData<Event<Pair<String, String>>>()
    val openOnFinder: LiveData<Event<Pair<String, String>>> = openOnFinderState

    /**
     * The loading flag is raised before the load and cleared in both callbacks. A null from
     * loadWorks throws inside fromCallable, so it reaches the error path with no message.
     */
    fun bind() {
        loadingState.postValue(true)
        runAsync(
            Single.fromCallable { melRepository.loadWorks()!! },
            { works ->
                loadingState.postValue(false)
                worksState.postValue(works)
            },
            { onErrorAction(it, null) }
        )
    }

    fun onClickDelete(item: PreviewData) {
        val file = File(item.filePath)
        // Deleting never raises the loading flag itself. The follow-up bind does that while it
        // reloads.
        runAsync(Completable.fromAction { file.forceDelete() },
            doOnSuccess = { bind() },
            doOnError = { onErrorAction(it, null) })
    }

    fun onClickExport(item: PreviewData) {
        // The posted pair holds the localized success text and the value emitted by export.
        runAsync(melRepository.export(File(item.filePath)),
            doOnSuccess = { openOnFinderState.postValue(Event(Pair(resources.getStringResource(R.string.message_success_exported), it))) },
            doOnError = { onErrorAction(it, null) })
    }

    fun onClickInstall(item: PreviewData) {
        // The error text is resolved before the operation starts. Install is the only action whose
        // failure shows a snackbar, because the others pass null.
        val errorMessage = resources.appContext.getString(R.string.message_error_install)
        runAsync(melRepository.installMelmod(File(item.filePath)),
            doOnSuccess = { bind() },
            doOnError = { onErrorAction(it, errorMessage) })
    }

    fun onClickItem(item: PreviewData) {
        openWorkState.postValue(Event(item))
    }

    fun onClickShare(item: PreviewData) {
        // The third element of the shared triple is always an empty string.
        shareState.postValue(Event(Triple(File(item.filePath), item.getName(), "")))
    }

    // Shared error handler for the async operations above
    private val onErrorAction: (Throwable, String?) -> Unit = { _, message ->
        loadingState.postValue(false)
        message?.let { showSnackBar(it) }
    }
}
