package common

/** The links of the loyalty card's graph. */
object DeepLinks {
    /** The loyalty card screen (the player's stored card, or the empty state). */
    fun loyaltyDeepLink(): String = "exampleapp://loyalty/"
}
