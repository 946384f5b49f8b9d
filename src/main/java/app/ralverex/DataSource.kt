/*
 * Suspending fetches: two return a Boolean, one returns a String from two nullable inputs.
 */
package app.ralverex

interface DataSource {
    suspend fun fetch(): Boolean

    suspend fun fetchCached(): Boolean

    suspend fun fetchFor(first: String?, second: String?): String
}
