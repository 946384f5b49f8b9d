/*
 * Carries a lottery tag, a notification type and an allowed flag as one value.
 */
package lottery.notification

import cz.garrimex.loterie.lottery.LotteryTag
import pushconfig.NotificationType

data class NotificationClickInfo(
    val lotteryTag: LotteryTag,
    val notificationType: NotificationType,
    val allowed: Boolean
)
