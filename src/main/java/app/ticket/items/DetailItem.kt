package app.ticket.items

/** A row of the ticket detail list: its view type and how the list tells rows and their contents apart. */
interface DetailItem {
    val viewType: Int

    fun isItemSame(other: DetailItem): Boolean

    fun isContentSame(other: DetailItem): Boolean
}
