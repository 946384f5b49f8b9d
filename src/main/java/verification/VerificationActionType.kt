package verification

/**
 * Verification step the user still has to take; VerificationActionTypeAdapter reads unknown
 * server values as UNKNOWN.
 */
enum class VerificationActionType {
    EMAIL,
    ID_VERIFICATION,
    RG_GAME_LIMITS,
    MONEY_DEPOSIT,
    UNKNOWN
}
