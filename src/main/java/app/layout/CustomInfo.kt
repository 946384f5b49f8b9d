package app.layout

/**
 * A sub-header of the table of results (SubHeaderItem) with its own label.
 */
data class CustomInfo(val label: String) : RowItemBase()
