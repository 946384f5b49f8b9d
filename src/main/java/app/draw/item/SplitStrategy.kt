package app.draw.item

/** Splits the drawn numbers into the rows that a drawn result shows. */
interface SplitStrategy {
    fun splitNumbers(list: List<Int>): List<List<Int>>
}
