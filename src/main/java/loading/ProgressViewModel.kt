/*
 * Lets a screen show or hide a progress indicator by emitting Event-wrapped flags to observers;
 * setValue must run on the main thread.
 */
package loading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class ProgressViewModel : ViewModel() {
    private val progress = MutableLiveData<Event<Boolean>>()

    fun getProgress() = progress

    fun hideProgress() {
        progress.setValue(Event(false))
    }

    fun showProgress() {
        progress.setValue(Event(true))
    }
}
