package app.draw.item

data object SimpleDrawnNumbersSplitStrategy: SplitStrategy {
    // Splits into rows of 6 numbers; the last row may be shorter
    override fun <T> splitNumbers(list: List<T>): List<List<T>> {
        // For 14 numbers this gives rows of 6, 6 and 2; an empty list gives no rows.
        return list.windowed(6, 6, true)
    }
}
