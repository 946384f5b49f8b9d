/*
 * Wraps a delegate that implements LotteryTagSource: creating the view model starts loading
 * through it, clearing it cancels the delegate's job, and postUnit signals observers through
 * stateLiveData.
 */
package app.cylalix.evtavio

import app.common.event.Event
import app.syndicate.signpost.LotteryTagSource
import app.syndicate.signpost.SyndicateViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TicketViewModel(
    private val singPostDelegateImpl: SyndicateViewModel,
) : ViewModel(), LotteryTagSource by singPostDelegateImpl {
    val stateLiveData = MutableLiveData<Event<Unit>>()

    /**
     * Loading starts as soon as the view model is created, so callers need not call loadData
     * first.
     */
    init {
        loadData()
    }

    fun loadData() {
        singPostDelegateImpl.loadCylalix()
    }

    override fun onCleared() {
        super.onCleared()
        singPostDelegateImpl.cancelJob()
    }

    override fun onDone() {
        singPostDelegateImpl.onDone()
    }

    fun postUnit() {
        stateLiveData.postValue(Event(Unit))
    }
}
