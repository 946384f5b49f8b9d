/*
 * Holds the picker list and the running picks for the selection dialog. setSelections turns
 * requests into picker items and seeds resultMap from them. putSelection then overwrites single
 * entries, while postResults and emitNavigation wrap the map or Unit in an Event. resultMap is
 * lateinit, so calling putSelection or postResults before the first setSelections throws.
 */
package ticket.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.model.title.InputType
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import lottery.picker.BoardNumbersPickerItem

class SelectionViewModel : ViewModel() {
    val selectionsLive = MutableLiveData<List<BoardNumbersPickerItem>>()
    val resultsLive = MutableLiveData<Event<MutableMap<InputType, Int>>>()
    val navigationLive = MutableLiveData<Event<Unit>>()
    private lateinit var resultMap: MutableMap<InputType, Int>

    private fun SelectionRequest.toSelectionItem(): BoardNumbersPickerItem {
        return BoardNumbersPickerItem(
            lotteryTag = lotteryTag,
            inputType = inputType,
            minSelection = minSelection,
            maxSelection = maxSelection,
            currentSelection = {
                this.currentSelection.takeIf {
                    // A current value outside min..max falls back to minSelection; for example, 0
                    // with the range 1..5 becomes 1.
                    it in this.minSelection..this.maxSelection
                } ?: this.minSelection
            }()
        )
    }

    private fun buildResultMap(initialItems: List<BoardNumbersPickerItem>) {
        // Pairs each item's input type with its current value; if input types repeat, the last
        // item's value wins.
        resultMap = (initialItems.map { it.inputType } zip initialItems.map { it.currentSelection })
            .toMap().toMutableMap()
    }

    fun setSelections(selections: List<SelectionRequest>) {
        // A view made again (e.g. on rotation) keeps the picks made so far, in its pickers and results.
        val picked = if (::resultMap.isInitialized) resultMap else emptyMap()
        val newList = selections.map { it.toSelectionItem() }
            .map { it.copy(currentSelection = picked[it.inputType] ?: it.currentSelection) }
        buildResultMap(newList)
        selectionsLive.postValue(newList)
    }

    fun emitNavigation() {
        navigationLive.postValue(Event(Unit))
    }

    fun postResults() {
        resultsLive.postValue(Event(resultMap))
    }

    fun putSelection(inputType: InputType, selection: Int) {
        // Also adds a new key if this input type was not among the requests.
        resultMap[inputType]=selection
    }
}
