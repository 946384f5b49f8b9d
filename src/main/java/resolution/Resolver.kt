package resolution

/**
 * Resolves one value on demand, as a suspend call.
 */
interface Resolver<T> {
    suspend fun resolve(): T
}
