/*
 * Lets list items report a key, sameness and change payloads, with no payload by default.
 */
package animation

sealed interface DiffItem {
    val key: String

    fun isSameItem(other: DiffItem): Boolean

    fun getChangePayload(newItem: DiffItem): Any? {
        return null
    }
}
