package app.lottery.labels

/**
 * The title and dates a draw option shows. Only summaries of options with a calendar show it.
 */
interface DrawSummary {
    val summaryText: String

    val dateRangeText: String?
        get() = null

    fun isVisible(visible: Boolean): Boolean = false
}
