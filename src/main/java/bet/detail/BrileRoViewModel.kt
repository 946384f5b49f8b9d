/*
 * Exposes the bet passed to the detail dialog as LiveData for the view, and signals dismissal
 * through a one-shot Event.
 */
package bet.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.lottery.DefaultSideOrder
import app.lottery.LifecycleProvider
import app.lottery.NumberSelection

class BrileRoViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleProvider {
    private val args = BrileRoDialogArgs.fromSavedStateHandle(savedStateHandle).bet
    private val numbers = MutableLiveData<List<NumberSelection>>()
    /**
     * Stores a 1-based position in DefaultSideOrder.getSides(): a column type at index 2 gives 3,
     * and one not in the list gives -1 + 1 = 0.
     */
    val columnType = MutableLiveData(DefaultSideOrder.getSides().indexOf(args.columnType) + 1)
    val stake = MutableLiveData(args.stake)
    val duration = MutableLiveData(args.duration)

    override val lifecycleState = numbers
    val dismissEvent = MutableLiveData<Event<Unit>>()

    init {
        numbers.value = args.numbers.map {
            NumberSelection(it.toInt(), false)
        }
    }

    fun dismiss() {
        dismissEvent.value = Event(Unit)
    }
}
