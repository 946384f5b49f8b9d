package app.model.stake

/**
 * The outcome of a click on a selection grid item (SelectionResolver.selectItem).
 */
sealed interface SelectionResult
