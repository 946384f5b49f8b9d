package app.model.title

/**
 * The state of the board's four-button row (FourButtonBindingImpl reads it under these getter names).
 */
data class BoardControlButtons(
    @get:JvmName("hasMoreBoards") val hasMoreBoards: Boolean,
    val isValid: Boolean,
    @get:JvmName("isShowCompleteRandomVisible") val showCompleteRandomVisible: Boolean,
    @get:JvmName("isHideDoneInProgress") val hideDoneInProgress: Boolean,
)
