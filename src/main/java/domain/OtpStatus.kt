package domain

/** Answer to a self-exclusion request sent without a code. */
enum class OtpStatus { OTP_REQUIRED, EXCLUDED, UNKNOWN }
