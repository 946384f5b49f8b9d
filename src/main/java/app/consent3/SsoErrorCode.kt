/*
 * Maps numeric SSO error codes to named constants. findByCode scans the constants in declaration
 * order and returns the first whose code matches. It can remap one reset case to the OTP constant,
 * and it throws when no code matches.
 */
package app.consent3

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo
import java.util.NoSuchElementException

public enum class SsoErrorCode(
    public val code: Int,
) {
  GENERAL_ERROR(code = 100000),
  ACCESS_DENIED(code = 151000),
  CLOSED_ACCOUNT(code = 150006),
  ACCOUNT_DISABLED(code = 150005),
  ACCOUNT_LOCKED(code = 151001),
  WRONG_PLATFORM(code = 151002),
  NO_SESSION(code = 150000),
  SYSTEM_DOWN(code = 100007),
  DAILY_LOGIN_LIMIT(code = 150052),
  CLOSED_ACCOUNT_UNVERIFIED(code = 150066),
  RESET_PASSWORD(code = 150099),
  /**
   * findByCode can also return this constant by remapping a RESET_PASSWORD match.
   */
  LOGIN_REQUIRES_OTP(code = 999999),
  INCORRECT_OTP(code = 150101),
  EXPIRED_OTP(code = 150102),
  PASSWORD_RESET_SAME_AS_PREVIOUS(code = 100004),
  ;

  public companion object {
    public fun findByCode(code: Int, errorAdditionalInfo: ErrorAdditionalInfo?): SsoErrorCode {
      for (field in SsoErrorCode.values()) {
        if (field.code == code) {
          // A reset request that is only missing the one-time password means the login needs OTP
          return when {
            // For example, 150099 with missingData "OneTimePassword" yields LOGIN_REQUIRES_OTP.
            // With null info, ?. gives null, the test fails, and RESET_PASSWORD is returned.
            field == RESET_PASSWORD && errorAdditionalInfo?.missingData == "OneTimePassword" -> LOGIN_REQUIRES_OTP
            else -> field
          }
        }
      }
      // An unlisted code, such as 123, ends here, so callers must handle this exception.
      throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
  }
}
