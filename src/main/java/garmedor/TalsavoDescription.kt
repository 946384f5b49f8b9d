/*
 * One description entry: its text and whether its star is filled.
 */
package garmedor

data class TalsavoDescription(
        val text: String,
        val hasStarFilled: Boolean
)
