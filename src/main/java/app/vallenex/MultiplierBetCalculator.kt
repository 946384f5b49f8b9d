/*
 * Publishes a bet price as the rule's base price times the bet multiplier. Nothing is emitted
 * until both the rule and the bet have arrived, and every later change to either one recomputes
 * the price.
 */
package app.vallenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import lottery.rules.LotteryRule
import java.math.BigDecimal

class MultiplierBetCalculator(
        rule: LiveData<LotteryRule>,
        bet: LiveData<StastneDatumBet>
) : MediatorLiveData<BigDecimal>() {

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
        // BigDecimal multiplication keeps the base price's scale, so a base price of 20.00 with
        // multiplier 3 gives 60.00.
        drawRule?.let { rule ->
            selectedBet?.let { bet ->
                value = rule.basePrice * BigDecimal.valueOf(bet.multiplier.toLong())
            }
        }
    }
}
