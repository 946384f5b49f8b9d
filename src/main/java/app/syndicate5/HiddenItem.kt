/*
 * Singleton Rankable at priority 6 whose two comparison methods both throw IllegalStateException,
 * so these methods must never be called on it.
 */
package app.syndicate5

object HiddenItem : Rankable {
    private val viewType = 6

    override fun priority() = viewType

    override fun isBetterThan(other: Rankable): Boolean = rejectBind(other)

    override fun isWorseThan(other: Rankable): Boolean = rejectOnView(other)

    /**
     * Its return type is Nothing, so it can serve as a Boolean result.
     */
    fun rejectBind(other: Rankable): Nothing {
        rejectOnView(other)
    }

    @Suppress("UNUSED_PARAMETER")
    fun rejectOnView(other: Rankable): Nothing {
        throw IllegalStateException("Item should not be used within view")
    }
}
