/*
 * One lottery number and whether it is picked, counted as a stake of one.
 */
package app.lottery

data class NumberSelection(val number: Int, val isSelected: Boolean) : StakeItem {
  override val amount: Int = 1

  override fun isSameItem(other: StakeItem): Boolean {
    // Data-class equality, so a change in isSelected makes a different item while hasSameContent
    // still matches.
    return other == this
  }

  override fun hasSameContent(other: StakeItem): Boolean {
    return other is NumberSelection && other.number == number
  }

  fun toText(): String {
    return number.toString()
  }
}
