/*
 * CubeDiffCallbacks compares these items: isSameItem for identity, hasSameContent for redrawing.
 */
package app.lottery

interface StakeItem {

    val amount: Int

    fun isSameItem(other: StakeItem): Boolean

    fun hasSameContent(other: StakeItem): Boolean

}
