package app.draw.model

/**
 * Sealed class representing error results.
 */
internal sealed class ErrorResult(open val throwable: Throwable? = null)

/** The item is being loaded (TorlaLinStatusBinder shows the progress). */
internal data object Loading : ErrorResult()

/** The item loaded without an error (TorlaLinStatusBinder shows the numbers). */
internal data object Success : ErrorResult()
