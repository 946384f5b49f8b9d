package app.compare

/**
 * The branch detail's first row (its name and address); it comes before the opening hours.
 */
data class BranchDetail(
    val branchName: String,
    val street: String,
    val city: String,
    val zipCode: String,
) : Ranked {
    override fun rank() = 1

    override fun precedes(other: Ranked) = other.rank() > rank()
}
