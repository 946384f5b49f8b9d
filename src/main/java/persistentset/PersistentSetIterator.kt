/*
 * Walks the set's chain by starting at the given element and following each SetNode's next link in
 * the map. It stops after counting map.size elements rather than on reaching a chain end. It fails
 * if an element it reaches is no longer found in the map.
 */
package persistentset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentSetIterator<out E>(
    private var next: Any?,
    private val map: Map<Any?, SetNode>
) : Iterator<E> {

    private var index = 0

    private fun ensureHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    override fun hasNext(): Boolean  = index < map.size

    override fun next(): E {
        ensureHasNext()
        @Suppress("UNCHECKED_CAST")
        val currentElement: E = next as E
        index++

        // A missing entry means the element's hash changed while it was in the set.
        next = map[next]
            ?.next ?: throw ConcurrentModificationException(
            "Hash code of an element ($currentElement) has changed after it was added to the persistent set."
        )

        return currentElement
    }
}
