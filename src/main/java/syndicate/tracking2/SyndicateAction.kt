package syndicate.tracking2

/**
 * Every action falls under "cylalix" unless it overrides the category.
 */
enum class SyndicateAction (
    val category: String = "cylalix",
    val action: String) {
        JOIN(action = "joinTicket"),
        INCREASE(action = "increaseShare"),
        CREATE(action = "createTicket"),
        /**
         * Finishing is tracked as a money bet, not a syndicate event.
         */
        FINISH(category = "money", action = "bet")
    }
