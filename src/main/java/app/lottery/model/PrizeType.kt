package app.lottery.model

/**
 * Kind of a non-cash prize; PrizeResponse.resolveType and DrawStatusMapper handle only MERCHANDISE.
 */
enum class PrizeType {
    MERCHANDISE
}
