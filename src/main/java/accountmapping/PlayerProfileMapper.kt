/*
 * Converts a PlayerInfo from the player info API into a UserInfoEntity. Most verification flags
 * are true just when the matching date or record is non-null. Date-only values are widened to
 * LocalDateTime at midnight. Two private extensions copy the per-vertical tier fields into the
 * app's tier type and pick the latest bet date across the four verticals.
 */
package accountmapping

import cz.garrimex.playerinfo.model.api.CustomerValueTier
import cz.garrimex.playerinfo.model.api.LastBetsDate
import cz.garrimex.playerinfo.model.api.PlayerInfo
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import java.time.LocalDateTime
import app.integration.model.CustomerValueTier as CustomerValueTier2
import app.integration.model.UserInfoEntity

/**
 * Field pairs: kurzovesazky to sports, loterie to lotteries, hry to games, losy to ralverex.
 */
private fun CustomerValueTier.toCustomerTier() =
    CustomerValueTier2(
        sports = kurzovesazky,
        lotteries = loterie,
        games = hry,
        ralverex = losy,
    )

/**
 * Takes the latest non-null per-vertical date, so bets on 3 May in one vertical and 7 May in
 * another give 7 May at 00:00. When all four are null it returns null.
 */
private fun LastBetsDate.lastBetDateTime(): LocalDateTime? =
    listOfNotNull(
        hry,
        kurzovesazky,
        losy,
        loterie,
    ).maxOrNull()?.let {
        it.toJavaLocalDate()
            .atStartOfDay()
    }

internal class PlayerProfileMapper {
    /**
     * registrationDate keeps its time of day, while lastDepositDate and lastLoginDate are cut to
     * midnight. scanPersonalDataVerified checks for an idVerification record rather than a date.
     */
    fun toPlayerProfile(playerInfo: PlayerInfo) =
        UserInfoEntity(
            playerId = playerInfo.id,
            registrationDate = playerInfo.registrationDate?.toJavaLocalDateTime(),
            emailVerified = playerInfo.emailVerificationDate != null,
            paymentVerified = playerInfo.paymentVerificationDate != null,
            garriRioVerified = playerInfo.rgApprovedDate != null,
            personalDataVerified = playerInfo.personalVerificationDate != null,
            posPersonalDataVerified = playerInfo.posVerificationDate != null,
            scanPersonalDataVerified = playerInfo.idVerification != null,
            lastDepositDate = playerInfo.lastDepositDate?.toJavaLocalDate()?.atStartOfDay(),
            lastLoginDate = playerInfo.lastLoginDate?.toJavaLocalDate()?.atStartOfDay(),
            cddVerified = playerInfo.cddVerifiedDate != null,
            lastBetDate = playerInfo.lastBetsDate?.lastBetDateTime(),
            customerValueTier = playerInfo.customerValueTier?.toCustomerTier(),
        )
}
