package app.bridge

interface ValueProvider<T> {

    /**
     * Suspends until the value is there.
     */
    suspend fun provide(): T
}
