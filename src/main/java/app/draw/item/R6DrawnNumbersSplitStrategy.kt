/*
 * Cuts a list into seven rows of 6, 3, 3, 3, 3, 3 and 1 items, which takes the first 22 entries.
 */
package app.draw.item

data object R6DrawnNumbersSplitStrategy: SplitStrategy {
    private val counts: List<Int> by lazy {
        createCounts()
    }

    private fun createCounts() : List<Int> {
        return listOf(6, 3, 3, 3, 3, 3, 1)
    }

    override fun <T> splitNumbers(list: List<T>): List<List<T>> {
        return mutableListOf<List<T>>().apply {
            for (count in counts) {
                // Count of numbers already taken by the previous rows
                val lastSize = flatten().size
                // Each row starts where the earlier rows end; for example, the third row takes
                // indexes 9 to 11. The list must hold at least 22 items, because subList throws
                // otherwise, and any items past the 22nd are ignored.
                this += list.subList(lastSize, count + lastSize)
            }
        }
    }
}
