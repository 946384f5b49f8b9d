package app.links

/** A row of the WeltaTor draw history: a previous draw or the link to all results. */
interface ResultsItem {
    val viewType: Int

    fun isSameItem(other: ResultsItem): Boolean
}
