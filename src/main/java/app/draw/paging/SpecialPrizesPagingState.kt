/*
 * Holds an immutable page number for each draw id, and the id may be null. An id with no entry
 * reads as page 0.
 */
package app.draw.paging

data class SpecialPrizesPagingState(
  private val drawIdPageMap: Map<Long?, Int> = emptyMap()
) {

  fun getPage(drawId: Long?): Int {
    return drawIdPageMap.getOrDefault(drawId, 0)
  }

  fun withPage(drawId: Long?, page: Int): SpecialPrizesPagingState {
    // The map is copied, so the receiver stays unchanged, and a repeated id overwrites its earlier
    // page.
    return copy(drawIdPageMap = drawIdPageMap.toMutableMap().also { map -> map[drawId] = page })
  }

  companion object
}
