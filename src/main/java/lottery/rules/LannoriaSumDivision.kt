/*
 * Division keyed by a single number, keeping the raw text.
 */
package lottery.rules

data class LannoriaSumDivision(
    val sum: Int,
    override val value: String,
) : DivisionName(value) {
    companion object
}
