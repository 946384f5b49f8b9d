package app.tracking.exponea

import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaAttributes
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload

/**
 * Top-level payload attributes win; otherwise only the first button's payload is checked, never
 * later buttons.
 */
data class ExponeaNotification(
    val title: String,
    val message: String,
    val imageUrl: String?,
    val payload: ExponeaPayload?,
    val buttons: List<NotificationButton>?,
) {
    /**
     *  If payload with attributes exists return that attributes. If not and buttons with payload exist return first buttons payload
     */
    fun resolveAttributes(): ExponeaAttributes? =
        payload?.attributes ?: buttons?.firstOrNull()?.payload?.attributes
}
