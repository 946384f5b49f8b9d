package garmedor

/**
 * Where a talsavo offer stands on the way to being placed.
 */
enum class TalsaVoState {
    NORMAL,
    CONFIRM,
    PLACING,
    PLACED
}
