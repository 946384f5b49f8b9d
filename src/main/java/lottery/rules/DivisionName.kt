/*
 * Base for named divisions, each holding its own value text.
 */
package lottery.rules

sealed class DivisionName(private val rawValue: String) {
    abstract val value: String
}
