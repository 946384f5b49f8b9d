package app.di5

interface Mapper {
	/**
	 * Gives the stored session, or null when no user is stored.
	 */
	suspend fun map(): Session?
}
