/*
 * An immutable snapshot of picked numbers, option indexes and the selection limit.
 */
package app.selection

data class BoardSelection(val isGenerated: Boolean, val selectedNumbers: List<Int>, val durationIndex: Int, val stakeIndex: Int, val maxSelectionCount: Int){
    val isSelectionFull: Boolean get() = maxSelectionCount == selectedNumbers.size
}
