/*
 * Base for result values whose text style is fixed to bold.
 */
package app.betting.selection

sealed class BoldResultValue : ResultValue() {
    override val textStyle: TextStyle = TextStyle.BOLD
}
