package app.draw.paging

import app.draw3.ColoredNumber
import app.draw3.FixedViewTypeItem
import app.draw3.Selectable
import app.rules.LotteryNumberGroups
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Creates displayable ball items. If [setLastGuessedNumber] is true, the last guessed number
 * is marked as just guessed.
 */
fun createBallItems(
    numbers: List<Int>,
    coloredIndexes: List<Int> = emptyList(),
    guessedNumbers: List<Int> = emptyList(),
    setLastGuessedNumber: Boolean = false,
    lotteryTag: LotteryTag
): List<Selectable> {
    // For POWER_SPIN, the symbol numbers become FixedViewTypeItem, which drops their value and
    // their colour and guessed flags.
    val balls = numbers.mapIndexed { index, int ->

        if(lotteryTag == LotteryTag.POWER_SPIN && int in LotteryNumberGroups.getSymbolNumbers()) {
            FixedViewTypeItem
        } else {
            ColoredNumber(
                value = int,
                colored = index in coloredIndexes,
                guessed = int in guessedNumbers
            )
        }
    }

    // ----------------------------------------
    // select last guessed
    // ----------------------------------------
    balls.findLast { it is ColoredNumber && it.value in guessedNumbers && setLastGuessedNumber }?.let{
        (it as ColoredNumber).lastGuessed = true
    }

    // Only the last guessed ColoredNumber is marked. Example: numbers [3, 7, 9] with guessed [3,
    // 9] marks only 9.
    return balls
}
