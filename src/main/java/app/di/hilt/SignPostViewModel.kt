/*
 * Exposes LotteryTagSource by delegating it to SyndicateViewModel. It starts that delegate's
 * loading on creation and cancels its job when cleared.
 */
package app.di.hilt

import androidx.lifecycle.ViewModel
import app.syndicate.signpost.LotteryTagSource
import app.syndicate.signpost.SyndicateViewModel

class SignPostViewModel(
    private val signPostDelegateImpl: SyndicateViewModel
) : ViewModel(), LotteryTagSource by signPostDelegateImpl {

    init {
        // This runs once per ViewModel instance, so loading is not repeated when the view is
        // recreated on a configuration change.
        initialize()
    }

    override fun onCleared() {
        super.onCleared()
        signPostDelegateImpl.cancelJob()
    }

    fun initialize() {
        signPostDelegateImpl.loadCylalix()
    }
}
