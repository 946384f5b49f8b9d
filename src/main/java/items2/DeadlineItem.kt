/*
 * Yields a single deadline-to-join row, or nothing when there are no shares.
 */
package items2

import app.items.DeadlineToJoinItem
import app.board.items.ListItem
import java.time.LocalDateTime

class DeadlineItem(private val deadlineToJoin: LocalDateTime, private val shares: Int) : ItemSource {
    private val viewType: Int = 10

    override val items: List<ListItem> get() = listOfNotNull(
        if (shares <= 0) {
            null
        } else {
            DeadlineToJoinItem(deadlineToJoin)
        }
    )

    override val count = viewType
}
