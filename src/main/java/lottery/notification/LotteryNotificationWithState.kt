/*
 * Pairs a notification type with whether it is allowed.
 */
package lottery.notification

import pushconfig.NotificationType

data class LotteryNotificationWithState(
    val type: NotificationType,
    val allowed: Boolean
)
