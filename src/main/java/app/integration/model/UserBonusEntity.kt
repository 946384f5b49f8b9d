/*
 * Bonus link data with an optional game id, target URL and button texts.
 */
package app.integration.model

import app.consent3.LinkType

data class UserBonusEntity(
    val gameId: Int?,
    val linkType: LinkType,
    val source: String,
    val targetUrl: String?,
    val buttonPositiveText: String?,
    val buttonNegativeText: String?
) {
    /**
     * This sits outside equals and hashCode, and copy() resets it to 1.
     */
    var revision: Long = 1L

    companion object
}
