package app.layout

/**
 * A sub-header of the table of results (SubHeaderItem): Euromiliony's part.
 */
object EuromilionyInfo : RowItemBase()
