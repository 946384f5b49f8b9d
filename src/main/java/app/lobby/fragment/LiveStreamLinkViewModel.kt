/*
 * Exposes the live stream link as a state flow whose value starts as an empty string.
 */
package app.lobby.fragment

import androidx.lifecycle.ViewModel
import app.di7.stateInWithTimeout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class LiveStreamLinkViewModel(
    liveStreamLinkBuilder: LiveStreamLinkBuilder
) : ViewModel() {

    /**
     * A failure in buildLink is logged and ends the flow without emitting a link.
     */
    private val link = stateInWithTimeout(
        flow { emit(liveStreamLinkBuilder.buildLink()) }
            .catch { error -> Timber.e(error) },
        ""
    )

    fun getLink(): StateFlow<String> = link
}
