/*
 * A list row with rank 2; both comparisons match only another ButtonItem with an equal action.
 */
package app.help

data class ButtonItem(val action: HelpTopic) : RankedItem {
    private val viewType = 2
    override fun getRank(): Int = viewType

    override fun isBetterThan(other: RankedItem): Boolean {
        return other == this
    }

    override fun isWorseThan(other: RankedItem): Boolean {
        return other is ButtonItem && action == other.action
    }
}
