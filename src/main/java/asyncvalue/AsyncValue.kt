/*
 * Wraps a result that is either already available (Value) or produced by a suspending getter
 * (AsyncGetter). Both kinds are read through the suspending read(). Only Value overrides the
 * non-suspending value property, so reading value on any other AsyncValue throws with
 * configuration guidance.
 */
package asyncvalue

internal sealed interface AsyncValue {
    @JvmInline value class Value(
        override val value: Any?,
    ) : AsyncValue {
        override suspend fun read(): Any? = value
    }
    @JvmInline value class AsyncGetter(
        private val getter: suspend () -> Any?,
    ) : AsyncValue {
        override suspend fun read(): Any? = getter()

        override fun toString(): String = "AsyncValue(getter=$getter)"
    }

    companion object Empty {
        /**
         * A single shared Value holding Unit, so get() returns the same instance on every call.
         */
        private val value: Value = Value(Unit)

        fun get(): Value = value
    }

    // Only synchronous results can be read directly; asynchronous ones must be awaited via read().
    val value: Any?
        get() = throw IllegalStateException(
            """
            The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for
            asynchronous usage:

            sqldelight {
              databases {
                MyDatabase {
                  generateAsync = true
                }
              }
            }
            """.trimIndent(),
        )

    suspend fun read(): Any?
}
