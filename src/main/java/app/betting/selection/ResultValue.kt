/*
 * Sealed root of all result values here. Unless a subclass overrides them, it has normal style,
 * start alignment and secondary color, and is never empty.
 */
package app.betting.selection

sealed class ResultValue {
    enum class TextStyle { NORMAL, BOLD }
    enum class TextGravity { START, CENTER, END }
    open val textStyle: TextStyle = TextStyle.NORMAL
    open val textGravity: TextGravity = TextGravity.START
    open fun isEmpty(): Boolean = false
    enum class TextColor { SECONDARY, S10_GREEN }
    open val textColor: TextColor = TextColor.SECONDARY
}
