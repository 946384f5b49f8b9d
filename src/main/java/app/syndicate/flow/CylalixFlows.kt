/*
 * Creates the starting syndicate flow for a lottery tag. Only SPORTKA and EUROJACKPOT are
 * accepted, and both start at DRAW_TYPE.
 */
package app.syndicate.flow

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow

internal fun LotteryTag.createFlow(): CylalixFlow {
    // Any other tag throws IllegalStateException.
    val step = when (this) {
        LotteryTag.SPORTKA -> Step.DRAW_TYPE
        LotteryTag.EUROJACKPOT -> Step.DRAW_TYPE
        else -> error("Cylalix not supported for $this")
    }

    return CylalixFlow(
        lotteryTag = this,
        step = step
    )
}

/**
 * Applies the same tag check, then replaces the step with OVERVIEW.
 */
fun LotteryTag.createOverviewFlow(): CylalixFlow {
    val flow = createFlow()
    return flow.copy(step = Step.OVERVIEW)
}
