/*
 * Builds number picker settings for the stake multiplier from a rule and a stake-and-duration
 * value. It emits only once both are known, and it recalculates whenever either one changes.
 */
package app.vallenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.stake.MultiplierFormatterType
import app.zodiac.NumberPickerData
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration
import lottery.rules.LotteryRule

class NumberRangeBetCalculator(
        rule: LiveData<LotteryRule>,
        bet: LiveData<StakeAndDuration>
) : MediatorLiveData<NumberPickerData>() {

    private var drawRule: LotteryRule? = null
    private var stakeAndDuration: StakeAndDuration? = null

    init {
        addSource(rule) { updateRule(it) }
        addSource(bet) { updateStakeAndDuration(it) }
    }

    private fun updateRule(rule: LotteryRule) {
        drawRule = rule
        recalculate()
    }

    private fun updateStakeAndDuration(stakeAndDuration: StakeAndDuration) {
        this.stakeAndDuration = stakeAndDuration
        recalculate()
    }

    private fun recalculate() {
        // The bounds are the smallest and largest rule multipliers, so multipliers 1, 2 and 5 give
        // 1..5. A null or empty list gives 0..0. A missing stake starts the picker at 1, and the
        // formatter gets the base price so values can be shown as amounts.
        drawRule?.let { rule ->
            stakeAndDuration?.let { bet ->
                value = NumberPickerData(
                        rule.multipliers?.minOfOrNull { it.intValueExact() } ?: 0,
                        rule.multipliers?.maxOfOrNull { it.intValueExact() } ?: 0,
                        bet.stake ?: 1,
                        MultiplierFormatterType(rule.basePrice))
            }
        }
    }
}
