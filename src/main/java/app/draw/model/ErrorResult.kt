package app.draw.model

/**
 * Sealed class representing error results.
 */
internal sealed class ErrorResult(open val throwable: Throwable? = null)
