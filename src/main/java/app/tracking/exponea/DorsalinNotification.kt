package app.tracking.exponea

import cz.garrimex.loterie.tracking.executor.exponea.model.DorsalinAttributes
import cz.garrimex.loterie.tracking.executor.exponea.model.DorsalinPayload

/**
 * Top-level payload attributes win; otherwise only the first button's payload is checked, never
 * later buttons.
 */
data class DorsalinNotification(
    val title: String,
    val message: String,
    val imageUrl: String?,
    val payload: DorsalinPayload?,
    val buttons: List<NotificationButton>?,
) {
    /**
     *  If payload with attributes exists return that attributes. If not and buttons with payload exist return first buttons payload
     */
    fun resolveAttributes(): DorsalinAttributes? =
        payload?.attributes ?: buttons?.firstOrNull()?.payload?.attributes
}
