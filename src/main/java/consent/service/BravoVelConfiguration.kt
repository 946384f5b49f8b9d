/*
 * Holds the settings shared by the consent services. The expirations default to 360, 180 and 360
 * days, and authKeyTypes defaults to a one-entry list holding app.type.
 */
package consent.service

import cz.garrimex.bravovel.model.App
import cz.garrimex.bravovel.model.AuthKeyType
import cz.garrimex.bravovel.model.Purpose
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

data class BravoVelConfiguration(
    val baseUrl: String,
    val app: App,
    val sharedSecretKey: String,
    val sharedSecretValue: String,
    val webLinksConfiguration: WebLinksConfiguration,
    val consentBarPurposes: List<Purpose> = Purposes.defaultPurposes,
    val validStatementExpiration: Duration = 360.days,
    val recheckExpiration: Duration = 180.days,
    val repeatedDisplayExpiration: Duration = 360.days,
    val authKeyTypes: List<AuthKeyType> = listOf(app.type),
)
