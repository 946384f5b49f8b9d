/*
 * Turns a personalized-bet response into at most two MelveDor offers, left first, then right,
 * skipping whichever side is null. A lottery with child wagers yields one offer holding one
 * configuration per child, plus texts keyed by child lottery tag. Any other lottery builds a
 * single configuration from its main random wager, including parity and scale sub-games, card rows
 * and kingsGame. A lottery without a random wager produces no offer. Missing ids, titles, prices,
 * columns and tags fall back to 0, "", zero and UNKNOWN.
 */
package app.gallevan.mapping

import app.bet2.BetConfiguration
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import app.placement.MelveDor
import app.placement.MelveDorInfo
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.gallevan.nbo.response.PersonalizedBetResponse
import cz.garrimex.loterie.gallevan.nbo.response.RandomLottery
import java.math.BigDecimal

class PersonalizedBetMapper {

    private fun mapLotteryWithWagers(lottery: RandomLottery): MelveDor? {
        return lottery.run {
            // associate keeps the last text for a repeated tag, so two children with no lottery
            // collapse into a single UNKNOWN entry.
            val childWagerTexts = childWagers.orEmpty().associate {
                (it.lottery ?: LotteryTag.UNKNOWN) to (it.text ?: "")
            }

            // run is inline, so this return exits the whole function with null, and mapResponse
            // then drops the lottery.
            val randomWager = lottery.randomWager ?: return null
            return MelveDor(
                info = MelveDorInfo(
                    id = randomWager.randomWagerID ?: 0,
                    lottery = randomWager.lottery,
                    title = randomWager.multiwagerName ?: "",
                    price = randomWager.price ?: BigDecimal.ZERO,
                    configuration = childWagers.orEmpty().map {
                        // Child configurations keep the child order and never set the even/odd or
                        // high/low sub-games.
                        BetConfiguration(
                            lotteryTag = it.lottery ?: LotteryTag.UNKNOWN,
                            numberOfColumns = it.columns ?: 0,
                            withAddon = it.withAddonGame,
                            numberOfSelections = it.numbers,
                            stake = it.stake,
                            duration = it.duration
                        )
                    },
                    talsaVoTexts = childWagerTexts
                )
            )
        }
    }

    private fun mapLotteryWithMainWager(lottery: RandomLottery): MelveDor? {
        return lottery.run {
            // Absent card rows become an empty list rather than null.
            val texts = cardBodyRows.orEmpty()

            val randomWager = lottery.randomWager ?: return null
            return MelveDor(
                info = MelveDorInfo(
                    id = randomWager.randomWagerID ?: 0,
                    lottery = randomWager.lottery,
                    title = randomWager.title ?: "",
                    price = randomWager.price ?: BigDecimal.ZERO,
                    configuration = listOf(
                        BetConfiguration(
                            lotteryTag = randomWager.lottery ?: LotteryTag.UNKNOWN,
                            numberOfColumns = randomWager.columns ?: 0,
                            withAddon = randomWager.withAddonGame,
                            numberOfSelections = randomWager.numbers,
                            stake = randomWager.stake,
                            duration = randomWager.duration,
                            r6EvenOdd = randomWager.parity?.let { EvenOddSubGame(it) },
                            r6HighLow = randomWager.scale?.let { SmallHighSubGame(it) }
                        )
                    ),
                    texts = texts,
                    kingsGame = randomWager.kingsGame
                )
            )
        }
    }

    fun mapResponse(response: PersonalizedBetResponse): List<MelveDor> {
        return response.run {
            // lotteries with child wagers are mapped from those, the others from their main wager
            listOfNotNull(lotteryLeft, lotteryRight).mapNotNull {
                // A null or empty child list both send the lottery down the main-wager path. For
                // example, a left lottery with two children and a right lottery with none map to
                // two offers, built by different methods.
                if (!it.childWagers.isNullOrEmpty()) {
                    mapLotteryWithWagers(it)
                } else {
                    mapLotteryWithMainWager(it)
                }
            }
        }
    }
}
