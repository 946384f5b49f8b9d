/*
 * Drives an update dialog from the update passed in its navigation arguments, deriving the
 * message, skip permission and APK flag from it and turning user actions into one-shot Event
 * values for the fragment. For an APK update, onUpdateAction starts a repository stream that
 * writes download progress and install elapsed time into two state flows, which are relayed to
 * LiveData. Each URL the stream emits enables the download and share actions. A collector started
 * in init shows installation progress only after such a URL has arrived.
 */
package app.update.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.update.InstallationStatusController
import app.update.UpdateRepository
import download.DownloadProgress
import cz.garrimex.loterie.update.model.DistributionPageUpdate
import cz.garrimex.loterie.update.model.DownloadApkUpdate
import cz.garrimex.loterie.update.model.NoUpdate
import cz.garrimex.loterie.update.model.UpdateTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UpdateDialogViewModel(
    private val updateRepository: UpdateRepository,
    installationStatusController: InstallationStatusController,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The update is read from the saved-state arguments only here; the three mapped LiveData
     * values below follow this holder.
     */
    private val updateState = MutableLiveData(
        UpdateDialogFragmentArgs.readFromSavedStateHandle(savedStateHandle).update
    )

    val message = updateState.map { it.message }
    val allowSkip = updateState.map { it.allowSkip }
    val isDownloadApk = updateState.map { it is DownloadApkUpdate }

    val dismissEvent = MutableLiveData<Event<Unit>>()
    val openLinkEvent = MutableLiveData<Event<String>>()
    val downloadApkEvent = MutableLiveData<Event<Unit>>()

    /**
     * Both flows start at null and are read through filterNotNull, so nothing is relayed until the
     * repository writes into them.
     */
    private val downloadFlow = MutableStateFlow<DownloadProgress?>(null)
    private val installFlow = MutableStateFlow<Long?>(null)

    private var currentUrl: String? = null

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDownloadEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val progress = MutableLiveData<Int?>()
    val isInstallVisible = MutableLiveData(true)
    val isErrorVisible = MutableLiveData(false)
    val navigationEvent = MutableLiveData<DownloadProgress?>()
    val shareLinkEvent = MutableLiveData<Event<String>>()
    val distributionPageEvent = MutableLiveData<Event<String>>()
    val elapsedTime = MutableLiveData<Long?>()

    init {
        viewModelScope.launch {
            installationStatusController.progressFlow().collectLatest {
                // Progress is only shown once the download finished and a link is available
                if (isDownloadEnabled.value == true && currentUrl != null) {
                    progress.value = it
                } else {
                    progress.value = null
                }
            }
        }
    }

    /**
     * Emits the download event first, then launches three coroutines in viewModelScope, which are
     * cancelled when the ViewModel is cleared.
     */
    private fun startDownload(update: DownloadApkUpdate) {
        downloadApkEvent.value = Event(Unit)

        viewModelScope.launch {
            downloadFlow.filterNotNull().collectLatest { progressDownload ->
                navigationEvent.value = progressDownload
            }
        }

        viewModelScope.launch {
            installFlow.filterNotNull().collectLatest { installElapsedTime ->
                elapsedTime.value = installElapsedTime
            }
        }

        viewModelScope.launch {

            updateRepository.streamUpdates(
                downloadUrl = update.downloadLink,
                storeFlow = downloadFlow,
                storeInstallElapsedTime = installFlow
            )
                .onStart {
                    // onStart runs before the repository stream starts, so the install button is
                    // hidden and old errors are cleared for the whole download.
                    isLoading.value = true
                    isInstallVisible.value = false
                    isErrorVisible.value = false
                }
                .catch { e ->
                    isErrorVisible.value = true
                    // Restoring the install button after a failure lets the user start the action
                    // again.
                    isInstallVisible.value = true
                }.onCompletion {
                    // onCompletion runs after success, after the catch above and on cancellation,
                    // so the install button always comes back.
                    isInstallVisible.postValue(true)
                }
                .collectLatest { url ->
                    currentUrl = url
                    // Together with currentUrl being set, this opens the gate in the init
                    // collector; progress is reset so only later installation values show.
                    isDownloadEnabled.value = true
                    progress.value = null
                }
        }
    }

    fun onDownloadClicked() {
        // Does nothing until the stream has emitted a URL.
        currentUrl?.let { openLinkEvent.value = Event(it) }
    }

    fun onShareClicked() {
        currentUrl?.let { shareLinkEvent.value = Event(it) }
    }

    fun onUpdateAction() {
        // NoUpdate, UpdateTimeout and a missing update leave the state unchanged.
        when (val update = updateState.value) {
            is DownloadApkUpdate -> startDownload(update)
            is DistributionPageUpdate -> distributionPageEvent.value = Event(update.distributionPageUrl)

            is NoUpdate,
            is UpdateTimeout,
            null -> Unit

        }

    }

    fun onDismiss() {
        dismissEvent.value = Event(Unit)
    }
}
