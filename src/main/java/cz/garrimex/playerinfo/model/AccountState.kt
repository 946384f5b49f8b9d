package cz.garrimex.playerinfo.model

/**
 * Player account state
 */
enum class AccountState {
    VERIFIED_ONLINE,

    VERIFIED_POS,

    UNVERIFIED,

    /** Fallback value. */
    UNKNOWN
}
