package api2

/**
 * Answers whether the game may ask the user to log in.
 */
interface GameDependencies {
    suspend fun awaitConsent(): Boolean
}
