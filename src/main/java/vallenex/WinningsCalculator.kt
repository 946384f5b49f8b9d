package vallenex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import java.math.BigDecimal
import lottery.rules.LotteryRule

/**
 * Emits the rule's base price multiplied by the bet's duration and multiplier,
 * recalculated whenever either source emits and both values are known.
 */
class WinningsCalculator(
        rule: LiveData<LotteryRule>,
        bet: LiveData<StastneDatumBet>
) : MediatorLiveData<BigDecimal>() {

    /** Last rule emitted by the rule source. */
    private var rule: LotteryRule? = null

    /** Last bet emitted by the bet source. */
    private var bet: StastneDatumBet? = null

    /**
     * The mediator observes these sources only while it has active observers.
     */
    init {
        addSource(rule, ::onRuleChanged)
        addSource(bet, ::onBetChanged)
    }

    private fun onRuleChanged(rule: LotteryRule) {
        this.rule = rule
        recalculate()
    }

    private fun onBetChanged(bet: StastneDatumBet) {
        this.bet = bet
        recalculate()
    }

    private fun recalculate() {
        val rule = this.rule
        val bet = this.bet
        // Nothing is emitted until both sources have emitted at least once.
        if (rule != null && bet != null) {
            // Worked example: basePrice 20, duration 3 and multiplier 2 give 20 × 3 × 2 = 120.
            value = rule.basePrice * BigDecimal.valueOf(bet.duration.toLong()) * BigDecimal.valueOf(bet.multiplier.toLong())
        }
    }
}
