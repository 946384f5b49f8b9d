/*
 * Exposes syndicate state as LiveData through the LotteryTagSource getters and loads it from the
 * repository. loadCylalix cancels any earlier load and writes the repository's count into the game
 * state. hasSelection is derived from that state.
 */
package app.syndicate.signpost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.event.Event
import app.di7.launchSafely
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import app.resources3.SyndicateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class SyndicateViewModel(
    private val cylalixRepository: SyndicateRepository,
    private val coroutineScope: CoroutineScope
) : LotteryTagSource {

    /**
     * Holds the current load so that a new load or cancelJob can cancel it. It is null when no
     * load is tracked.
     */
    private var job: Job? = null
    private val cylalix: MutableLiveData<Event<CylalixFlow>> = MutableLiveData()
    private val errors: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val selectedIndex: MutableLiveData<Any> = MutableLiveData(-1)
    private val hasSelection: LiveData<Boolean> =
        selectedIndex.map { this.isValidIndex(it as Int?) }


    override fun getTagLiveData(): LiveData<Boolean> = hasSelection
    override fun getTagState(): MutableLiveData<Event<CylalixFlow>> = cylalix
    /**
     * Final, so the write in loadCylalix through getGameState always reaches selectedIndex.
     */
    final override fun getGameState(): MutableLiveData<Any> = selectedIndex
    override fun getDoneState(): MutableLiveData<Event<Unit>> = errors


    fun cancelJob() {
        job?.cancel()
        job = null
    }

    // -1 is the initial value before anything has been loaded
    private fun isValidIndex(index: Int?): Boolean =
        index == null || index != -1

    open fun onError(throwable: Throwable) {
        // NOOP by default
    }

    open fun loadCylalix() {
        cancelJob()
        job = coroutineScope.launchSafely(
            onError = { onError(it) }
        ) {
            getGameState().value = cylalixRepository.countCylalix()
        }
    }

}
