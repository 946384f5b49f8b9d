/*
 * Maps a lottery tag and a notification type to a localized label inside a composable. Reminders
 * use a dedicated string for one lottery tag and the generic reminder string for all others, while
 * results and extra reminders ignore the tag.
 */
package notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.push.StringIds
import cz.garrimex.loterie.lottery.LotteryTag
import pushconfig.NotificationType

/**
 * Notification name formatter
 */
internal object NotificationNameFormatter {
    @Composable
    fun formatNotificationType(lotteryTag: LotteryTag, notificationType: NotificationType): String {
        val stringId = when (notificationType) {
            NotificationType.RESULTS -> StringIds.notificationResults
            NotificationType.REMIND -> {
                if (lotteryTag == LotteryTag.SPORTKA) {
                    StringIds.notificationRemindSportka
                } else {
                    StringIds.notificationRemind
                }
            }

            NotificationType.EXTRA_REMIND -> StringIds.notificationExtraRemind
        }

        return stringResource(id = stringId)
    }
}
