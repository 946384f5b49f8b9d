/*
 * Combines a lottery rule and a date bet into number picker settings for one part of the date,
 * chosen by betType. Both sources are cached, and nothing is emitted until each has delivered a
 * value. After that, a change from either source recalculates the picker from the latest pair.
 */
package app.vallenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.stake.DefaultFormatter
import app.model.stake.NumberRange
import app.zodiac.NumberPickerData
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import lottery.rules.BoardNumberRange
import lottery.rules.LotteryRule

class DrawDateBetViewModel(
        rule: LiveData<LotteryRule>,
        bet: LiveData<StastneDatumBet>,
        private val betType: Int
) : MediatorLiveData<NumberPickerData>() {

    /**
     * These hold the latest value from each source, so recalculate can run whichever source fired.
     */
    private var drawRule: LotteryRule? = null
    private var selectedBet: StastneDatumBet? = null

    init {
        addSource(rule) { updateRule(it) }
        addSource(bet) { updateBet(it) }
    }

    private fun updateRule(rule: LotteryRule) {
        drawRule = rule
        recalculate()
    }

    private fun updateBet(bet: StastneDatumBet) {
        selectedBet = bet
        recalculate()
    }

    private fun recalculate() {
        drawRule?.let { rule ->
            selectedBet?.let { bet ->
                val range = rule.boardRanges.getOrDefault(betType, BoardNumberRange(0, 0))
                // betType 1 picks the day, 2 the month, anything else the year
                val currentValue = when (betType) {
                    1 -> bet.day
                    2 -> bet.month
                    else -> bet.year
                }
                // Only betType values above 2 use NumberRange, so betType 3 shows the year with
                // NumberRange, while betType 0 shows the year with DefaultFormatter.
                value = NumberPickerData(
                        range.min,
                        range.max,
                        currentValue,
                        if (betType > 2) NumberRange else DefaultFormatter
                )
            }
        }
    }
}
