/*
 * Builds BetListRepository instances whose other dependencies come from the constructor defaults.
 */
package app.favourites

class BetListRepositoryFactory(
    private val configuration: ApiConfiguration,
    private val requestHeaders: () -> Map<String, String>
) {
    fun createRepository(): BetListRepository {
        // requestHeaders must be passed by name, because the second positional parameter is
        // ralverexRepository.
        return BetListRepository(
            configuration,
            requestHeaders = requestHeaders
        )
    }
}
