package app.layout

/**
 * A sub-header of the table of results (SubHeaderItem): the special prize.
 */
object SpecialInfo : RowItemBase()
