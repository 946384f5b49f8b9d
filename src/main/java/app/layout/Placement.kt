/*
 * Contract of an integer viewType plus a same-type comparison against another Placement.
 */
package app.layout

interface Placement {

	val viewType: Int

	fun isSameType(other: Placement): Boolean
}
