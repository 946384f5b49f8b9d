package app.size

/**
 * Resolve the size to a pre-defined value.
 *
 * @see SizeResolver
 */
data class RealSizeResolver(
    private val size: Size
) : SizeResolver {

    /**
     * Never actually suspends. It returns the constructor value on every call.
     */
    override suspend fun size() = size
}
