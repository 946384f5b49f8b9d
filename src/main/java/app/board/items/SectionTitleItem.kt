/*
 * A title row of view type 1; its identity depends on the section type, so a BOARDS title and a
 * BET_DETAILS title are separate items.
 */
package app.board.items

data class SectionTitleItem(val sectionType: SectionType) : ListItem {

    override val viewType = 1

    override fun isSameItem(other: ListItem): Boolean {
        // Matching on the section type lets both titles sit in one list without being treated as
        // the same row.
        return other is SectionTitleItem && sectionType == other.sectionType
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }

    enum class SectionType {
        BOARDS,
        BET_DETAILS,
    }
}
