package app.size

/**
 * Computes the target size.
 */
interface SizeResolver {

    /** Return the size for the overall request. */
    suspend fun size(): Size

    companion object Factory {
        /**
         * Lets callers write SizeResolver(size) to get a resolver that always returns that fixed
         * size.
         */
        operator fun invoke(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
