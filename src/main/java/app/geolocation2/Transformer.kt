package app.geolocation2

/**
 * Resolves the address that the location check calls.
 */
interface Transformer {
    suspend fun transform(): String
}
