package app.tracking

/** The game screen's tracked button actions. */
enum class UserAction {
    CONFIRM_BET,
    RANDOM_NUMBERS,
    SELECT_NUMBERS,
}
