/*
 * Implements an immutable set that keeps insertion order on top of a persistent map. The map sends
 * each element to a SetNode holding its previous and next neighbours, and first and last mark the
 * two ends of that chain. add and remove rebuild the affected links and return a new set over the
 * updated map. PersistentSetIterator walks the chain from first.
 */
package persistentset

import immutable.PersistentSet
import links.EndOfChain
import persistentmap.PersistentMap

// Keeps insertion order by linking every element to its neighbours through its map entry.
internal class PersistentHashSet<out E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentMap<Any?, SetNode>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int  get() = map.size

    override fun iterator(): Iterator<E> = PersistentSetIterator(first, map)

    override fun contains(element: @UnsafeVariance E): Boolean  = map.containsKey(element)

    override fun add(element: @UnsafeVariance E): PersistentSet<E> {
        // A duplicate returns the same instance, so the element keeps its original position.
        if (map.containsKey(element)) { return this }

        return when {
            isEmpty() -> {
                val newMap = map
                    .put(element, SetNode())
                // A lone element is both first and last, and its node has no neighbours.
                PersistentHashSet(element, element, newMap)
            }
            else -> {
                val oldLast = last
                val node = map[oldLast]!!
                val newMap = map
                    .put(oldLast, node.withNext(element))
                    .put(element, SetNode(oldLast))
                PersistentHashSet(first, element, newMap)
            }
        }
    }

    override fun remove(element: @UnsafeVariance E): PersistentSet<E> {
        val node = map[element] ?: return this
        var newMap = map.remove(element)

        // Relink the neighbours of the removed element to each other.
        if (node.hasPrevious) { newMap = newMap
                .put(node.previous, newMap[node.previous]!!.withNext(node.next))
        }
        if (node.hasNext) { newMap = newMap
                .put(node.next, newMap[node.next]!!.withPrevious(node.previous))
        }

        // Removing the head promotes its successor. For example, removing a from [a, b, c] makes b
        // first, and b's previous link becomes a's previous.
        val newFirst = if (!node.hasPrevious) node.next else first
        val newLast = if (!node.hasNext) node.previous else last
        return PersistentHashSet(newFirst, newLast, newMap)
    }

    companion object {
        /**
         * A single empty instance is shared for every element type, which works because E is
         * declared out.
         */
        private val EMPTY = PersistentHashSet<Nothing>(EndOfChain, EndOfChain, PersistentMap.emptyOf())
        fun <E> getEmpty(): PersistentSet<E> = EMPTY
    }
}
