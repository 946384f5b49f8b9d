package app.model.stake

/**
 * Represents success form of selection result.
 *
 * @property changedItems Selection items affected by the selection
 * @property isBoardFull Flag indicating whether the board is full
 */
data class SelectionResultSuccess(val changedItems: List<SelectionGridItem>, val isBoardFull: Boolean) : SelectionResult
