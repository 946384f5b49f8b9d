/*
 * Lists the ways a ticket can fail validation, with a fixed three-value subset.
 */
package app.prize

enum class TicketValidationError {
    TOO_OLD_BET,
    NOT_YET_DRAWN,
    MISMATCH_TOTAL_PRIZE_AMOUNT,
    WRONG_FORMAT,
    WRONG_PARAMETERS;

    companion object {
        fun firstThreeErrors() = listOf(TOO_OLD_BET, NOT_YET_DRAWN, MISMATCH_TOTAL_PRIZE_AMOUNT)
    }
}
