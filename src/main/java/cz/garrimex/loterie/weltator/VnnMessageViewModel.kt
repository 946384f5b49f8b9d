/*
 * Combines four live inputs into one optional message. Each source callback caches its latest
 * value in a field and then recomputes the whole message. The fields start from defaults: no
 * countdown, no bets, not betting and zero max win. Because of these defaults, a message can be
 * emitted before every source has delivered a value.
 */
package cz.garrimex.loterie.weltator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.math.BigDecimal
import app.lottery.StringIds

class VnnMessageViewModel(
    countdown: LiveData<Long?>,
    activeBets: LiveData<List<*>>,
    isBetting: LiveData<Boolean>,
    maxPossibleWin: LiveData<BigDecimal>
) : MediatorLiveData<VnnMessage?>() {

    private var countdown: Long? = null
    private var activeBets: List<*> = emptyList<Any>()
    private var isBetting: Boolean = false
    private var maxPossibleWin: BigDecimal = BigDecimal.ZERO

    init {
        addSource(countdown, this::onCountdownChanged)
        addSource(activeBets, this::onActiveBetsChanged)
        addSource(isBetting, this::onIsBettingChanged)
        addSource(maxPossibleWin, this::onMaxPossibleWinChanged)
    }

    private fun onCountdownChanged(countdown: Long?) {
        this.countdown = countdown
        updateMessage()
    }

    private fun onActiveBetsChanged(activeBets: List<*>) {
        this.activeBets = activeBets
        updateMessage()
    }

    private fun onIsBettingChanged(isBetting: Boolean) {
        this.isBetting = isBetting
        updateMessage()
    }

    private fun onMaxPossibleWinChanged(maxPossibleWin: BigDecimal) {
        this.maxPossibleWin = maxPossibleWin
        updateMessage()
    }

    private fun updateMessage() {
        // The order of checks decides the result. While betting, the max-win message is shown
        // whatever the bets are. Otherwise 0 bets and 1 to 2 bets get different upsell texts. With
        // 3 or more bets the result is null, which clears the message.
        val newMessage = when {
            isBetting -> VnnMessage.VnnMaxWinMessage(
                textRes = StringIds.vnnMaxWinMessage,
                maxWinAmount = maxPossibleWin
            )
            activeBets.isEmpty() -> VnnMessage.VnnUpsellMessage(
                textRes = StringIds.vnnUpsellNoBets,
                isVisible = canShowUpsell()
            )
            activeBets.size in 1..2 -> VnnMessage.VnnUpsellMessage(
                textRes = StringIds.vnnUpsellFewBets,
                isVisible = canShowUpsell()
            )
            else -> null
        }
        value = newMessage
    }

    private fun canShowUpsell(): Boolean {
        // A null countdown hides the upsell. With the range 6..10, a countdown of 8 shows it,
        // while 5 or 11 hides it.
        val countdown = countdown ?: return false
        return countdown in CountdownRangeHolder.range && !isBetting
    }
}
