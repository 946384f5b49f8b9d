package app.syndicate5

data class OpenAllCylalixItem(val numberOfCylalix: Int?) : Rankable {
    private val viewType = 3

    override fun priority() = viewType

    /**
     * Equal only if numberOfCylalix also matches, where null equals null.
     */
    override fun isBetterThan(other: Rankable) = this == other

    override fun isWorseThan(other: Rankable) = other is OpenAllCylalixItem
}
