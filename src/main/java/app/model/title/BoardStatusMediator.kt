/*
 * Combines board validity, board parameters and flow type into a one-element list of
 * BoardControlButtons. Each source caches its value and calls publishStatus. Validity and
 * complete-random default to false and flow type to null. Publishing waits for hasMoreBoards, so
 * the first emission happens only after boardParameters has delivered a value.
 */
package app.model.title

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cz.garrimex.loterie.ticketui.flow.FlowType

class BoardStatusMediator(
    isBoardValid: LiveData<Boolean>,
    boardParameters: LiveData<BoardParameters>,
    flowType: MutableLiveData<FlowType>
) : MediatorLiveData<List<BoardControlButtons>>() {

    /**
     * Nullable so that publishStatus can tell "no parameters yet" apart from false.
     */
    private var hasMoreBoards: Boolean? = null
    private var completeRandomVisible: Boolean = false
    private var isBoardValid: Boolean = false
    private var flowType: FlowType? = null

    init {
        addSource(isBoardValid) { boardValid ->
            this.isBoardValid = boardValid
            publishStatus()
        }

        addSource(boardParameters) { value ->
            this.hasMoreBoards = value.hasMoreBoards
            this.completeRandomVisible = value.completeRandomVisible
            publishStatus()
        }

        addSource(flowType) {
            this.flowType = it
            publishStatus()
        }
    }

    private fun publishStatus() {
        // Any validity or flow update that arrives before boardParameters is only cached, not
        // emitted.
        hasMoreBoards?.let {
            setValue(
                listOf(
                    BoardControlButtons(
                        hasMoreBoards = it,
                        isValid = isBoardValid,
                        showCompleteRandomVisible = completeRandomVisible,
                        hideDoneInProgress = flowType == FlowType.SYNDICATE_CREATE && it
                    )
                )
            )
        }
    }
}
