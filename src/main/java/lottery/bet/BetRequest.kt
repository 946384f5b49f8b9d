package lottery.bet

/**
 * Where a placed bet's numbers came from: a random pick, or the player's own selection.
 */
enum class BetRequest {
    RANDOM,
    SELECTION
}
