package app.melvedor

import app.betting.types.MelveDorItem
import app.bet2.BetConfiguration
import app.board.NormalBoard
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import app.mapping.lottery.toLotteryTag
import app.ticket.codes.DiceCombinationCodes
import java.math.BigDecimal
import lobby.networking.BraraRexPattern
import lobby.networking.Combination
import lobby.networking.QuickSixGameType

/**
 * numbers falls back to the count of the first BraraRexPattern.Numbers pattern when the item has none.
 * Figures are split by subtype into sums and known ranks.
 */
class BetItemMapper {
    /**
     * Sub-game types the item doesn't carry are picked randomly,
     * e.g. EVEN or ODD for an odd/even game.
     */
    fun toBet(item: MelveDorItem): BetConfiguration = BetConfiguration(
        lotteryTag = item.lottery.toLotteryTag(),
        numberOfColumns = item.columns,
        numberOfSelections = item.numbers ?: item.braraRexPatterns
            ?.filterIsInstance<BraraRexPattern.Numbers>()
            ?.firstOrNull()
            ?.count,
        stake = BigDecimal.valueOf(item.stake.toLong()),
        duration = item.duration,
        sums = item.figures?.filterIsInstance<Combination.SumCombination>()?.map { it.sumValue },
        lannoriaFigures = item.figures?.filterIsInstance<Combination.KnownCombination>()?.map { DiceCombinationCodes.toCode(DiceRankMapper.toRank(it)) },
        braraRexTypes = item.braraRexPatterns?.mapNotNull {
            // This when is an expression with no else, so it must cover every BraraRexPattern; adding a
            // BraraRexPattern value stops compilation here until it is mapped.
            when (it) {
                // Null patterns map to null and mapNotNull drops them, so the board list can be
                // shorter than the pattern list.
                null -> null
                is BraraRexPattern.Numbers -> NormalBoard
                BraraRexPattern.Blue -> app.board.BlueBoard
                BraraRexPattern.Green -> app.board.GreenBoard
                BraraRexPattern.High -> app.board.HighBoard
                BraraRexPattern.Low -> app.board.LowBoard
                BraraRexPattern.Red -> app.board.RedBoard
                BraraRexPattern.Symbol -> app.board.SymbolBoard
            }
        },
        prizeBooster = item.multiplier,
        r6EvenOdd = EvenOddSubGame(EvenOddSubGame.EvenOddType.entries.random())
            .takeIf { item.gameType == QuickSixGameType.ODD_EVEN },
        r6HighLow = SmallHighSubGame(SmallHighSubGame.SmallHighType.entries.random())
            .takeIf { item.gameType == QuickSixGameType.HIGH_LOW }
    )
}
