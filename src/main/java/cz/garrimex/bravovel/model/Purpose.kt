/*
 * Lists the consent purposes, each with a path segment and a tracking parameter; every @SerialName
 * equals its path, so the serialized form matches the path. Most purposes reuse the path as the
 * tracking parameter.
 */
package cz.garrimex.bravovel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Purpose(val path: String, val trackingParam: String) {
    /**
     * The first three purposes are deprecated with an empty message, so using them gives a warning
     * but no replacement hint.
     */
    @Deprecated("")
    @SerialName("fullmarketing")
    FULL_MARKETING("fullmarketing", "fullmarketing"),
    @Deprecated("")
    @SerialName("divisionmarketing")
    DIVISION_MARKETING("divisionmarketing", "divisionmarketing"),
    @Deprecated("")
    @SerialName("webmarketing")
    WEB_MARKETING("webmarketing", "webmarketing"),
    @SerialName("notificationmarketing")
    NOTIFICATIONS_MARKETING("notificationmarketing", "notificationmarketing"),
    /**
     * The two ticket notification purposes are the only ones whose tracking parameter differs from
     * the path, e.g. "alltickets" here.
     */
    @SerialName("notificationalltickets")
    NOTIFICATIONS_ALL_TICKETS("notificationalltickets", "alltickets"),
    @SerialName("notificationwinningtickets")
    NOTIFICATIONS_WINNING_TICKETS("notificationwinningtickets", "winningtickets"),
    @SerialName("pushnotificationmarketing")
    PUSH_NOTIFICATION_MARKETING("pushnotificationmarketing", "pushnotificationmarketing"),
    @SerialName("analytics")
    ANALYTICS("analytics", "analytics"),
    @SerialName("marketing")
    MARKETING("marketing", "marketing"),
    @SerialName("thirdpartycontent")
    THIRD_PARTY_CONTENT("thirdpartycontent", "thirdpartycontent"),
    @SerialName("functional")
    FUNCTIONAL("functional", "functional"),
    @SerialName("kolostesti")
    WHEEL_OF_FORTUNE("kolostesti", "kolostesti"),
    @SerialName("personalisation")
    PERSONALISATION("personalisation", "personalisation");

    /**
     * The companion is empty, so extensions can be declared on Purpose.Companion.
     */
    companion object
}
