package xm

/** Where the casino game's redirection leads: the game's detail, or first the age warning. */
enum class CasinoGameAction {
    TO_DETAIL,
    AGE_WARNING,
}
