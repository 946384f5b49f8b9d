package app.tracking.exponea

import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload

/**
 *  Buttons are used to add action buttons to notification.
 */
data class NotificationButton(
    val label: String,
    val payload: ExponeaPayload,
)
