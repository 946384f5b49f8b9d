package app.layout

/**
 * A sub-header of the table of results (SubHeaderItem): the Extra 6 add-on.
 */
object Extra6Info : RowItemBase()
