package app.draw.item

/** Splits the drawn numbers (or their ball items) into the rows that a drawn result shows. */
interface SplitStrategy {
    fun <T> splitNumbers(list: List<T>): List<List<T>>
}
