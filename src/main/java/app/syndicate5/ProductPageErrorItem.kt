/*
 * Rankable error entry at priority 5. Any two instances match, but equality also compares
 * sections, throwable and the mutable loading flag.
 */
package app.syndicate5

data class ProductPageErrorItem(
    val sections: List<SyndicateSort>,
    val throwable: Throwable,
    var loading: Boolean,
) : Rankable {
    private val viewType = 5

    override fun priority() = viewType

    override fun isBetterThan(other: Rankable) = other == this

    override fun isWorseThan(other: Rankable) = other is ProductPageErrorItem
}
