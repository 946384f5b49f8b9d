/*
 * Reads the lotteryTag argument when it is built, then exposes the results URI for that tag as
 * LiveData. A failure while building the URI is logged, and no value is emitted.
 */
package app.braradex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.di7.stateInWithTimeout
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import results.LotteryResultsUriBuilder
import timber.log.Timber

class BraraDexWebViewModel(
    braraDexResultsLinkBuilder: LotteryResultsUriBuilder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Construction throws if the argument is missing or null.
     */
    private val args = BraraDexWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val lotteryTag: LotteryTag
        get() = args.lotteryTag

    val results = stateInWithTimeout(
        flow { emit(braraDexResultsLinkBuilder.buildResultsUri(lotteryTag)) }
            .catch { Timber.e(it) },
        "",
    ).asLiveData()
}
