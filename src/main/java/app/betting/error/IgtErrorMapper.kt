/*
 * Turns a Retrofit HttpException into an IgtException by parsing its error body with a Moshi
 * adapter. Any other throwable, an HTTP error without a response, or a body that fails to parse is
 * returned unchanged.
 */
package app.betting.error

import com.squareup.moshi.Moshi
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import cz.garrimex.loterie.bettingapi.errorhandling.IgtErrorCodeAdapter
import cz.garrimex.loterie.bettingapi.errorhandling.IgtErrorResponse
import retrofit2.HttpException

class IgtErrorMapper {
    /**
     * Built once per mapper, with IgtErrorCodeAdapter added to the Moshi instance before the
     * IgtErrorResponse adapter is made.
     */
    private val adapter =
        Moshi
            .Builder()
            .add(IgtErrorCodeAdapter)
            .build()
            .adapter(IgtErrorResponse::class.java)

    /**
     * The parse exception is dropped on purpose because the original HttpException is returned in
     * its place.
     */
    @Suppress("SwallowedException")
    fun mapError(throwable: Throwable): Throwable {
        if (throwable !is HttpException) {
            return throwable
        }
        val response =
            throwable.response()
                ?: return throwable
        // For example, a 503 reply with the reason Service Unavailable gives the message "503
        // Service Unavailable".
        val errorMessage = "${response.code()} ${response.message()}"
        val errorBody = response.errorBody()?.string()
        return try {
            val igtErrorResponse = errorBody?.let { adapter.fromJson(it) }
            // An absent body, or a body that Moshi reads as JSON null, still gives an
            // IgtException, with code UNKNOWN.
            IgtException(errorMessage, igtErrorResponse ?: IgtErrorResponse(code = ErrorCode.UNKNOWN))
        } catch (e: Exception) {
            throwable
        }
    }
}
