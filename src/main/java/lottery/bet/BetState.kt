package lottery.bet

/** Whether the draw screen takes new bets or asks to confirm the pending ones. */
enum class BetState {
    NORMAL,
    CONFIRMATION
}
