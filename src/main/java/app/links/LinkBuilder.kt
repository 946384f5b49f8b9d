package app.links

/**
 * Builds the address that LinksViewModel shows.
 */
interface LinkBuilder {
    suspend fun build(): String
}
