/*
 * Contract for slots that have an int position, accept a BetPosition placement, and compare
 * against other slots.
 */
package app.draw3

interface Slot {
    fun setPlacement(position: BetPosition)
    val position: Int
    fun isSameSlot(slot: Slot): Boolean
    fun overlapsWith(slot: Slot): Boolean
}
