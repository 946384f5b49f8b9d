package melvedor.usecase

import app.placement.MelveDor
import app.placement.MelveDorInfo
import app.placement.PlacementState
import cz.garrimex.loterie.lottery.LotteryTag
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/**
 * The quick bets row of my bets: a tap moves only the tapped bet one step on, and a failed
 * placement puts it back to be confirmed again (EvtaVioViewModel.updateWager).
 */
class MelveDorStatusMapperTest {

    private fun quickBet(id: Int) =
        MelveDor(MelveDorInfo(id, LotteryTag.SPORTKA, "Sportka $id", BigDecimal(20), emptyList<Any>()))

    @Test
    fun aTapMovesOnlyTheTappedBetAndAFailureAsksForConfirmationAgain() {
        val mapper = MelveDorStatusMapper()
        val row = listOf(quickBet(1), quickBet(2))

        val confirming = mapper.applyConfirmingState(row, row[0].info, false)
        assertEquals(listOf(PlacementState.CONFIRMING, PlacementState.IDLE), confirming.map { it.state })

        val placing = mapper.applyConfirmingState(confirming, row[0].info, false)
        assertEquals(listOf(PlacementState.LOADING, PlacementState.IDLE), placing.map { it.state })

        val failed = mapper.applyConfirmingState(placing, row[0].info, true)
        assertEquals(listOf(PlacementState.CONFIRMING, PlacementState.IDLE), failed.map { it.state })
    }
}
