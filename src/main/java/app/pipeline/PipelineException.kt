/*
 * A Throwable subclass that carries only a message and no cause.
 */
package app.pipeline

class PipelineException(message: String) : Throwable(message)
