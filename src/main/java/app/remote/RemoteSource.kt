/*
 * Suspending fetches: one returns a Boolean, the other takes a flag and returns nothing.
 */
package app.remote

interface RemoteSource {
    suspend fun fetchData(): Boolean

    suspend fun fetchDataWithRefresh(z: Boolean)
}
