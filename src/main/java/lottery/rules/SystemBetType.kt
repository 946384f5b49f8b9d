/*
 * Bet type with one to three selection counts. Its value joins the non-null counts with
 * underscores, so 10, null, 3 gives "10_3".
 */
package lottery.rules

data class SystemBetType(
    val primarySelections: Int,
    val secondarySelections: Int?,
    val tertiarySelections: Int?,
) : BetType {
    override val value: String
        get() =
            listOf(primarySelections, secondarySelections, tertiarySelections)
                .filterNotNull()
                .joinToString("_")
}
