package cardupdate

/**
 * How a loyalty card came into the app, sent to the loyalty server as the card update's scan flag: read by the
 * camera or typed in by hand.
 */
enum class CardUpdateCase(val value: String) {
    SCAN("SCAN"),
    MANUAL("MANUAL")
}
