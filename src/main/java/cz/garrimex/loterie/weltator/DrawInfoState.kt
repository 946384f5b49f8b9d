package cz.garrimex.loterie.weltator

import androidx.lifecycle.LiveData
import app.drawing.WaitingCube
import java.math.BigDecimal
import kotlin.time.Duration

/** What the draw info panel shows: time left, bets waiting, whether a bet awaits confirmation, the top win. */
data class DrawInfoState(
    val remainingTime: LiveData<Duration?>,
    val waitingCubes: LiveData<List<WaitingCube>>,
    val hasReadyCube: LiveData<Boolean>,
    val maxPossibleWin: LiveData<BigDecimal>,
)
