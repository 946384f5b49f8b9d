package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Emits true when the sound is on and the draw summary screen with a win is not shown.
class DrawSummaryMediator(
    isSoundTurnedOn: LiveData<Boolean>,
    isOnDrawSummaryScreenWithWin: LiveData<Boolean>
) : MediatorLiveData<Boolean>() {

    private val isSoundTurnedOn: LiveData<Boolean>
    private val isOnDrawSummaryScreenWithWin: LiveData<Boolean>

    init {
        this.isSoundTurnedOn = isSoundTurnedOn
        this.isOnDrawSummaryScreenWithWin = isOnDrawSummaryScreenWithWin
        // Recomputed whenever either source changes.
        addSource(this.isSoundTurnedOn) { updateDrawSummaryState() }
        addSource(this.isOnDrawSummaryScreenWithWin){ updateDrawSummaryState() }
    }

    fun updateDrawSummaryState() {
        // A null from either source counts as a mismatch, so the result stays false until both
        // hold values.
        value = isSoundTurnedOn.value == true && isOnDrawSummaryScreenWithWin.value == false
    }
}
