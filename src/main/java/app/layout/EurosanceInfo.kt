package app.layout

/**
 * A sub-header of the table of results (SubHeaderItem): the EuroŠance add-on.
 */
object EurosanceInfo : RowItemBase()
