package app.bets2

/**
 * What the my-bets screen's lifecycle observer asks of its view model.
 */
interface EvtaVioActions {
    fun reload()
}
