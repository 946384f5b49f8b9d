/*
 * Wraps the single string from LinkBuilder.build() as LiveData for the screen.
 */
package app.links

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.di7.stateInWithTimeout
import kotlinx.coroutines.flow.flow

class LinksViewModel(linkBuilder: LinkBuilder) : ViewModel() {

    /**
     * build() runs inside a cold flow rather than the constructor; the empty string is the
     * starting value.
     */
    val links: LiveData<String> = stateInWithTimeout(flow { emit(linkBuilder.build()) }, "").asLiveData()
}
