/*
 * Groups one lottery's notification types and allowed flags with an optional reminder time.
 */
package lottery.notification

import cz.garrimex.loterie.lottery.LotteryTag

data class LotterySpecificNotification(
    val lotteryTag: LotteryTag,
    val notificationsWithState: List<LotteryNotificationWithState>,
    val reminderTime: String?
)
