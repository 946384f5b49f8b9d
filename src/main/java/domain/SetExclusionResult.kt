package domain

/** Answer to a self-exclusion request sent with the one-time code. */
enum class SetExclusionResult { OK, WRONG_OTP, EXPIRED_OTP, OTP_LIMIT_REACHED, UNKNOWN }
