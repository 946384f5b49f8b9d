/*
 * Builds number picker settings for the bet duration from a rule and a stake-and-duration value.
 * It emits only once both sources have delivered, and it recalculates on every later change to
 * either one.
 */
package app.vallenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.stake.DefaultFormatter
import app.zodiac.NumberPickerData
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration
import lottery.rules.LotteryRule

class StakeAndDurationCalculator(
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
        // The minimum is the first listed duration, not the smallest, and 0 when the list is
        // empty. The maximum comes from maxDuration. With durations 1, 2, 5 and 10, maxDuration 10
        // and no chosen duration, the picker spans 1..10 starting at 1.
        drawRule?.let { rule ->
            stakeAndDuration?.let { bet ->
                value = NumberPickerData(
                        rule.durations.firstOrNull() ?: 0,
                        rule.maxDuration,
                        bet.duration ?: 1,
                        DefaultFormatter)
            }
        }
    }
}
