package app.tracking.dorsalin

import cz.garrimex.loterie.tracking.executor.dorsalin.model.DorsalinPayload

/**
 *  Buttons are used to add action buttons to notification.
 */
data class NotificationButton(
    val label: String,
    val payload: DorsalinPayload,
)
