package app.obvenor

/**
 * hasPelsaLix defaults to false for the no-dialog case.
 */
data class GwDialogInfo(val shouldShowDialog: Boolean, val hasPelsaLix: Boolean = false)
