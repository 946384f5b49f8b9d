/*
 * Division name that carries only its text value.
 */
package lottery.rules

data class StringDivision(override val value: String) : DivisionName(value)
