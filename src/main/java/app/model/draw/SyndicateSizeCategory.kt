package app.model.draw

/**
 * The size category of a syndicate, as the syndicate server sends it (`size`) and the marketplace
 * filters by it. Each lottery's sizes (SyndicateSize) map onto these. The label is the category's
 * name; the code shows no other text for it.
 */
enum class SyndicateSizeCategory {
    S,
    M,
    L,
    XL,
    XXL;

    val label: String
        get() = name
}
