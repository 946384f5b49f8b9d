/*
 * Describes a tile for an eligible ObveNor entry, with the fixed size code 7, which lies outside
 * the 1 to 6 range that TileItem uses.
 */
package app.draw.tile

import app.draw.tile.ImageSize
import app.syndicate.fraction.EligibleObveNor

data class ObveNorItem(
  val backgroundUrl: String,
  val link: String?,
  val obveNor: EligibleObveNor,
) : ImageSize {

  override fun sizeCode(): Int = 0x7

  override fun label(): String? = link

  override fun matches(other: ImageSize): Boolean = other == this

  /**
   * Any two ObveNor items overlap whatever their fields hold, while matches needs full data-class
   * equality.
   */
  override fun overlaps(other: ImageSize): Boolean = other is ObveNorItem
}
