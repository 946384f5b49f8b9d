/*
 * Wraps the syndicate notification API so its errors never reach callers: the display flag reads
 * as false when the config call fails, and sending reports success or failure as a Result.
 */
package syndicate.notify

import app.di.factories.SyndicateNotificationApi
import cz.garrimex.loterie.cylalix.services.model.SyndicateNotificationRequest
import java.time.LocalDateTime

class SyndicateNotifier(
    private val cylalixNotificationApi: SyndicateNotificationApi,
) {
    suspend fun isEnabled(): Boolean = runCatching {
        cylalixNotificationApi.getPushNotificationConfig().display
    }.getOrElse {
        false
    }

    suspend fun sendNotification(id: String, drawDate: LocalDateTime): Result<Unit> =
        runCatching {
            cylalixNotificationApi.sendNotificationSettings(
                SyndicateNotificationRequest(id, drawDate),
            )
        }
}
