package betting

import app.bet.category.AllOrNothingBoard
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import lottery.rules.LotteryRule
import pricing.BetMath
import java.math.BigDecimal

/**
 * Bet source built from a stored "Vsechno nebo nic" board.
 */
class BoardBet(override val board: BoardResponse, private val rule: LotteryRule) : BetSource
{
	// Builds the order from the stored board. Only betType is required; quickpick passes through
	// unchanged and the stake falls back.
	override fun convert(): AllOrNothingBoard
	{
		// A board without betType cannot become an order, so this throws IllegalStateException.
		val betType = board.betType
			?: throw IllegalStateException("Vsechno nebo nic board does not have betType")
		val quickpick = board.quickpick
		val multiplier = board.stake
		// Falls back to a stake of one when the board has no stake or it cannot be scaled
		val stake = multiplier?.let { BetMath.applyBase(it, rule.basePrice) } ?: BigDecimal.ONE
		val selections = getMainNumbers()

		return AllOrNothingBoard(
			betType,
			quickpick,
			selections,
			stake
		)
	}
}
