/*
 * Holds one bonus detail's text, image and button; externalUrl and deeplink may each be null.
 */
package app.betting.types

import lobby.networking.ButtonLinkType

data class BonusDetailItem (
    val title: String,
    val message: String,
    val imageUrl: String,
    val buttonText: String,
    val buttonLinkType: ButtonLinkType,
    val externalUrl: String?,
    val deeplink: String?,
)
