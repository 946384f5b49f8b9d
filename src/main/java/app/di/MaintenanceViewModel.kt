/*
 * Syncs maintenance messages from the repository and reports them through three LiveData streams
 * of one-shot Events. refresh starts a sync in the given scope, and handleMessage routes the
 * result. A CyveDexMessage goes to the result stream, NavigationNone to the loading stream, and a
 * SoftInfoMessage to the SoftInfoListener. The error stream fires at most once, on the first
 * failure or first non-hard message, after which firstLoad stays false for later syncs.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.brand.NavigationNone
import app.brand.NavigationTarget
import app.common.event.Event
import app.infomessage.SoftInfoMessageRepository
import cz.garrimex.loterie.maintenance.model.CyveDexMessage
import cz.garrimex.maintenance.model.SoftInfoMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MaintenanceViewModel(
    private val repository: SoftInfoMessageRepository,
    private val navigationQueue: SoftInfoListener,
    private val maintenanceDependency: ComponentProvider,
    private val coroutineScope: CoroutineScope
) : ViewState {
    /**
     * Holds the latest sync so that refresh and clearState can cancel it.
     */
    private var job: Job? = null
    private val resultState = MutableLiveData<Event<Any>>()
    private val loadingState = MutableLiveData<Event<Unit>>()
    private val errorState = MutableLiveData<Event<Unit>>()

    override fun getResultState(): LiveData<Event<Any>> = resultState
    override fun getLoadingState(): LiveData<Event<Unit>> = loadingState
    override fun getErrorState(): LiveData<Event<Unit>> = errorState

    /**
     * Passed to syncMessages; it becomes false after the first failure or non-hard message.
     */
    private var firstLoad = true

    override fun refresh() {
        // Cancels any earlier sync so that only the newest refresh's coroutine is kept in job.
        job?.cancel()
        job = coroutineScope.launch {
            runCatching { repository.syncMessages(firstLoad) }
            .onFailure {
                // Rethrowing cancellation lets clearState or a newer refresh stop the coroutine
                // instead of counting it as a failed first load.
                if (it is CancellationException) throw it
                postFirstLoadEvent()
            }
            .getOrNull()
            ?.also { handleMessage(it) }
        }
    }

    override fun clearState() {
        job?.cancel()
        job = null
    }

    private fun handleMessage(message: NavigationTarget) {
        Timber.d("Maintenance: $message")

        val isHard = message is CyveDexMessage

        // Any non-hard message, NavigationNone included, ends the first load, so errorState fires
        // here once if firstLoad was still true.
        if (!isHard) {
            postFirstLoadEvent()
        }

        when {
            isHard -> resultState.value = Event(message)
            message == NavigationNone.INSTANCE -> loadingState.value = Event(Unit)
            message is SoftInfoMessage -> handleSoftInfo(message)
            else -> {}
        }
    }

    private fun handleSoftInfo(
        message: SoftInfoMessage,
    ) {
        coroutineScope.launch {

            // provide() is read as a suppression flag and the listener gets its negation, e.g.
            // true gives onSoftInfo(message, false).
            val isSuppressed = maintenanceDependency.provide()
            navigationQueue.onSoftInfo(
                message,
                !isSuppressed
            )
        }
    }

    /**
     * Because firstLoad is cleared right after posting, at most one errorState event is posted per
     * view model.
     */
    private fun postFirstLoadEvent() {
        if (firstLoad) {
            errorState.value = Event(Unit)
            firstLoad = false
        }
    }
}
