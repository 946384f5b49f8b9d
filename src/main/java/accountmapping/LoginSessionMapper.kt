/*
 * Builds a UserEntity from a login response bundle by copying the personal details, session token
 * and compliance flag. The one creation time is used for both the login and keep-alive timestamps.
 * A null personal details object, player id or session token makes error() throw
 * IllegalStateException, so a partial login never produces an entity.
 */
package accountmapping

import java.time.LocalDateTime
import app.consent3.LoginResponseBundle
import app.integration.model.UserEntity

class LoginSessionMapper {
    fun toSession(
        loginBundle: LoginResponseBundle,
        sessionCreation: Long,
        shouldShowCDD: Boolean,
    ): UserEntity {
        val loginResponse = loginBundle.loginResponse
        val details =
            loginResponse.personalDetails
                ?: error("Personal details should not be null!")

        // shouldShowCDD is stored as isRestricted. A null last login date stays null, but a
        // non-null one goes through LocalDateTime.parse, which throws DateTimeParseException
        // unless the text is an ISO local date-time such as 2023-04-01T10:15:30.
        return UserEntity(
            firstName = details.firstname,
            lastName = details.lastname,
            currencyCode = details.currencyCode,
            languageCode = details.languageCode,
            playerId = details.playerId ?: error("Player has to have valid player id!"),
            balance = details.balance.toBigDecimal(),
            loggedInTimestamp = sessionCreation,
            token = loginResponse.sessionToken ?: error("Player has to have valid session token!"),
            lastKeepAliveTimestamp = sessionCreation,
            isRestricted = shouldShowCDD,
            complianceTrackingRequired = loginBundle.complianceTrackingRequired,
            lastLoginDate = details.lastLoginDate?.let { LocalDateTime.parse(it) },
        )
    }
}
