package app.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.math.BigDecimal

/** The win amount while the draw summary with a win is on screen, else null. */
class WinSummaryLiveData(
    winAmount: LiveData<BigDecimal>,
    isOnDrawSummaryWithWin: LiveData<Boolean>,
) : MediatorLiveData<BigDecimal?>() {
    init {
        val update = { _: Any? -> value = if (isOnDrawSummaryWithWin.value == true) winAmount.value else null }
        addSource(winAmount, update)
        addSource(isOnDrawSummaryWithWin, update)
    }
}
