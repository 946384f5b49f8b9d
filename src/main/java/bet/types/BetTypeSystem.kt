/*
 * Selection counts of a system bet; the second and third may be null.
 */
package bet.types

data class BetTypeSystem(
    val primarySelections: Int,
    val secondarySelections: Int?,
    val tertiarySelections: Int?,
) : BetType
