/*
 * Carries the parsed error response alongside the HTTP status message.
 */
package app.betting.error

import cz.garrimex.loterie.bettingapi.errorhandling.IgtErrorResponse

internal class IgtException(
    message: String?,
    val igtErrorResponse: IgtErrorResponse,
) : RuntimeException(message)
