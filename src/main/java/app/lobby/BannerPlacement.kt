package app.lobby

/**
 * Where a lobby banner is shown: the promo box of a lottery's detail, or the bonus story.
 * [trackingValue] is the position that FastLotteriesTracker sends with the banner's events.
 */
enum class BannerPlacement(val trackingValue: String) {
    LOTTERY_DETAIL("lobbyDetail"),
    BONUS("bonus"),
}
