package accountmapping

import cz.garrimex.playerinfo.model.api.CustomerValueTier
import cz.garrimex.playerinfo.model.api.LastBetsDate
import cz.garrimex.playerinfo.model.api.PlayerInfo
import datetime.toLocalDate
import dorsalin.messages.toLocalDateTime
import java.time.LocalDateTime
import app.integration.model.CustomerValueTier2
import app.integration.model.UserInfoEntity

private fun CustomerValueTier.toCustomerTier() =
    CustomerValueTier2(
        kurzesazky = kurzovesazky,
        loterie = loterie,
        hry = hry,
        losy = losy,
    )

/**
 * Takes the latest of the four per-vertical bet dates as the last bet.
 */
private fun LastBetsDate.lastBetDateTime(): LocalDateTime? =
    listOf(
        hry,
        kurzovesazky,
        losy,
        loterie,
    ).maxOrNull()?.let {
        // The time of day is discarded, so the result is midnight of the latest date, or null if
        // conversion gives no date.
        it.toLocalDate()
            ?.atStartOfDay()
    }

class PlayerProfileMapper {
    /**
     * Each verification flag is true whenever the matching date or record is present, whatever its
     * value. Deposit and login dates are truncated to midnight.
     */
    fun toPlayerProfile(playerInfo: PlayerInfo) =
        UserInfoEntity(
            id = playerInfo.id,
            registrationDate = playerInfo.registrationDate?.toLocalDateTime(),
            emailVerified = playerInfo.emailVerificationDate != null,
            cardValidated = playerInfo.paymentVerificationDate != null,
            rgConfirmed = playerInfo.rgApprovedDate != null,
            personalDataSubmitted = playerInfo.personalVerificationDate != null,
            personalDataScanned = playerInfo.posVerificationDate != null,
            personalDataScannedByIdentity = playerInfo.idVerification != null,
            lastDepositDate = playerInfo.lastDepositDate?.toLocalDate()?.atStartOfDay(),
            lastLoginDate = playerInfo.lastLoginDate?.toLocalDate()?.atStartOfDay(),
            kycRevalidated = playerInfo.cddVerifiedDate != null,
            lastBetsDate = playerInfo.lastBetsDate?.lastBetDateTime(),
            customerTier = playerInfo.customerValueTier?.toCustomerTier(),
        )
}
