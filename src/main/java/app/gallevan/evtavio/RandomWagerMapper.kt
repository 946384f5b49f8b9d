/*
 * Turns a RandomWager from the data layer into a MelveDor placement item that starts out idle. It
 * copies the wager's fields into a single BetConfiguration and fills in defaults wherever a field
 * is missing.
 */
package app.gallevan.evtavio

import app.bet2.BetConfiguration
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import app.placement.PlacementState
import app.placement.MelveDor
import app.placement.MelveDorInfo
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.gallevan.evtavio.data.RandomWager
import java.math.BigDecimal

/**
 * Throws IllegalArgumentException if the inner randomWager, its ID or its lottery is null. Missing
 * text fields become empty values, and columns, stake and price default to 0. The scale or parity
 * becomes a sub-game only when fromCode returns a type, so an unknown code leaves r6HighLow or
 * r6EvenOdd null. Stake and price pass through toLong, so BigDecimal.valueOf gives them scale 0.
 */
fun RandomWager.toState(): MelveDor {
    return MelveDor(
        MelveDorInfo(
            id = requireNotNull(randomWager?.randomWagerID),
            lottery = requireNotNull(randomWager?.lottery),
            title = randomWager?.title ?: "",
            texts = cardBodyRows ?: emptyList<String>(),
            configuration = listOf(
                BetConfiguration(
                    lotteryTag = randomWager?.lottery ?: LotteryTag.UNKNOWN,
                    numberOfSelections = randomWager?.numbers,
                    r6HighLow = SmallHighSubGame.SmallHighType.fromCode(randomWager?.scale)?.let { SmallHighSubGame(it) },
                    r6EvenOdd = EvenOddSubGame.EvenOddType.fromCode(randomWager?.parity)?.let { EvenOddSubGame(it) },
                    duration = randomWager?.duration,
                    numberOfColumns = randomWager?.columns ?: 0,
                    stake = BigDecimal.valueOf(randomWager?.stake?.toLong() ?: 0)
                )
            ),
            price = BigDecimal.valueOf(randomWager?.price?.toLong() ?: 0)
        ),
        state = PlacementState.IDLE
    )
}
