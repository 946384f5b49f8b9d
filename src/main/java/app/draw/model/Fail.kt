package app.draw.model

/**
 * Error result representing a failure.
 */
internal data class Fail(override val throwable: Throwable) : ErrorResult(throwable)
