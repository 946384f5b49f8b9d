package cz.garrimex.apilogs.api.model

/**
 * Reason of api log record to be saved
 */
enum class Reason {

    /**
     * Used, when the log is sent manually
     */
    MANUAL_SEND,

    /**
     * Used, when client has too many logins
     */
    TOO_MANY_LOGINS,

    /**
     * Used, when client attempt to place a bet fails
     */
    PLACE_BET_FAILED,

    /**
     * Used, when client attempt to get bets/tickets fails
     */
    MY_TICKETS_FAILED,

    /**
     * Used, when client fails to fetch grid
     */
    GRID_DISPLAY_FAILED

}
