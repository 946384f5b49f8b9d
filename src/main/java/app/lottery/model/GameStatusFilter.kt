/*
 * Lists the game status filter values, with companion groupings of open, in-progress, finished and
 * active statuses.
 */
package app.lottery.model

enum class GameStatusFilter {
    NONE, ALL, OPEN, OPEN_WITH_WIN, FINISHED_WIN, FINISHED_NO_WIN, IN_PROGRESS, IN_PROGRESS_WITH_WIN, CANCELLED;

    companion object {
        val openStatuses = listOf(OPEN, OPEN_WITH_WIN)

        val inProgressStatuses = listOf(IN_PROGRESS, IN_PROGRESS_WITH_WIN)

        /**
         * FINISHED_STATUSES and ACTIVE_STATUSES build a new list on each access, and NONE and ALL
         * belong to no group.
         */
        val FINISHED_STATUSES: List<GameStatusFilter>
            get() = listOf(FINISHED_WIN, FINISHED_NO_WIN, CANCELLED)
        val ACTIVE_STATUSES: List<GameStatusFilter>
            get() = openStatuses + inProgressStatuses

        /**
         * The statuses that a page of open bets is expected to hold.
         */
        fun visibleStatuses(): List<GameStatusFilter> = openStatuses
    }
}
