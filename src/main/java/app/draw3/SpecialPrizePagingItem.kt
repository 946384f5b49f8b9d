/*
 * Represents one page of a special-prize pager for a draw as a Slot and Timed item. The draw id
 * serves as its timestamp, and the placement is its only mutable field.
 */
package app.draw3

import cz.garrimex.loterie.lottery.LotteryTag

data class SpecialPrizePagingItem(
  private val drawId: Long,
  private val lotteryTag: LotteryTag,
  private val currentPage: Int,
  private val totalPageCount: Int,
  private var drawItemAppearance: BetPosition = BetPosition.MIDDLE
): Slot, Timed {
  override val position = 104

  override fun isSameSlot(other: Slot) : Boolean {
    return other is SpecialPrizePagingItem && other.getTimestamp() == getTimestamp()
  }

  override fun setPlacement(e: BetPosition) {
    this.drawItemAppearance = e
  }

  override fun getCount() = currentPage
  override fun getTimestamp() = drawId
  /**
   * Data-class equality compares all five properties, so the mutable placement must match too.
   */
  override fun overlapsWith(other: Slot) = other == this

  override fun getLimit() = totalPageCount
  fun getDrawItemAppearance() = drawItemAppearance
  fun getLotteryTag() = lotteryTag
}
