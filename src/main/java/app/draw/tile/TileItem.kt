/*
 * Describes an image tile with optional text, jackpot and placement data. It implements ImageSize
 * from its aspect ratio and its link.
 */
package app.draw.tile

import app.draw.tile.ImageSize
import cz.garrimex.loterie.lottery.LotteryTag
import app.placement.PlacementState
import lottery.melvedor.MelveDorDefaultItem
import java.math.BigDecimal

@Suppress("LongParameterList")
data class TileItem(
  val backgroundImageUrl: String,
  val backgroundAspectRatio: ImageRatio,
  val link: String?,
  val lotteryTag: LotteryTag?,
  val textTitle: String? = null,
  val textFirstLine: String? = null,
  val textSecondLine: String? = null,
  val jackpotValue: BigDecimal? = null,
  val contentDescription: String? = null,
  val melveDor: MelveDorDefaultItem? = null,
  val melveDorState: PlacementState? = null,
) : ImageSize {

  /**
   * Each aspect ratio gets its own code from 1 to 6. The when has no else branch, so a new
   * ImageRatio value stops this from compiling until that value is given a code.
   */
  override fun sizeCode(): Int = when (backgroundAspectRatio) {
      ImageRatio.FIXED_1X1 -> 0x1
      ImageRatio.FIXED_2X1 -> 0x2
      ImageRatio.FIXED_1X2 -> 0x3
      ImageRatio.FIXED_1X1DOT825 -> 0x4
      ImageRatio.FIXED_1X0DOT5 -> 0x5
      ImageRatio.FIT_IMAGE -> 0x6
    }

  override fun label(): String? = link

  override fun matches(other: ImageSize): Boolean = other == this

  /**
   * Two tiles overlap when their links are equal, and that includes two null links, even if every
   * other field differs.
   */
  override fun overlaps(other: ImageSize): Boolean = other is TileItem && other.label() == label()

  val hasLotteryTag: Boolean
    get() = lotteryTag != null
}
