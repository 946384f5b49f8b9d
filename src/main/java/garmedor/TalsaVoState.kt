package garmedor

/**
 * Where a talsavo offer stands on the way to being placed.
 */
enum class TalsaVoState {
    NORMAL,
    CONFIRM,
    PLACING,
    PLACED;

    /** The state one tap leads to; a placed offer starts over. */
    fun moveToNextState(): TalsaVoState = when (this) {
        NORMAL -> CONFIRM
        CONFIRM -> PLACING
        PLACING -> PLACED
        PLACED -> NORMAL
    }
}
