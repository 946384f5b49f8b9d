package app.ticket

/** The two buttons of a screen's error panel. */
interface TicketActionHandler {
    fun primaryAction()

    fun secondaryAction()
}
