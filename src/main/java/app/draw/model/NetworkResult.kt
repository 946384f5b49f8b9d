/*
 * Carries optional data or a throwable, tagged with an optional draw ID.
 */
package app.draw.model

internal data class NetworkResult<T>(
    val data: T? = null,
    val throwable: Throwable? = null,
    val drawId: Long? = null
)
