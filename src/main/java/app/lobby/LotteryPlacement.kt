package app.lobby

/**
 * Where in the lobby a lottery was selected: its five-minute or one-minute section, or a story.
 * [trackingValue] is the first parameter of the "lobby select" event.
 */
enum class LotteryPlacement(val trackingValue: String) {
    FIVE_MINUTE("fiveMinute"),
    ONE_MINUTE("oneMinute"),
    STORY("stories"),
}
