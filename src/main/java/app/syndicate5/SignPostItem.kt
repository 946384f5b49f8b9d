package app.syndicate5

data class SignPostItem(var numberOfCylalix: Int = -1) : Rankable {
    private var viewType = 0

    override fun priority() = viewType

    /**
     * Equality compares numberOfCylalix only, because viewType lives outside the constructor.
     */
    override fun isBetterThan(other: Rankable) = this == other

    override fun isWorseThan(other: Rankable) = other is SignPostItem

    companion object {
        const val spanCount = 8
    }
}
