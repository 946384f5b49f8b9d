/*
 * Reads the bet error type from the saved-state arguments once and exposes it as LiveData for
 * display. When dismiss is called, it emits a one-shot close event.
 */
package betting2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.bettingapi.betting.BetErrorType

class BetErrorViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val betErrorType: BetErrorType = BetErrorArgs.fromSavedStateHandle(savedStateHandle).betErrorType

    val errorLiveData = MutableLiveData(betErrorType)

    val closeEvent = MutableLiveData<Event<Unit>>()

    fun dismiss() {
        closeEvent.value = Event(Unit)
    }
}
