package app.consent4

import app.defaults.booleanToInt
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * A null isRemindExtraEnabled drops its flag from summary, so summaries hold two or three encoded
 * flags.
 */
data class NotificationConfig(
	val lotteryTag: LotteryTag,
	val isResultEnabled: Boolean,
	val isRemindEnabled: Boolean,
	val isRemindExtraEnabled: Boolean?,
) {
	// Encoded flags joined into one string; a missing extra-remind flag is skipped
	val summary = listOfNotNull(isResultEnabled, isRemindEnabled, isRemindExtraEnabled)
		.joinToString(separator = "") { booleanToInt(it).toString() }
}
