/*
 * Declares a Retrofit call that sends a WincheckRequest as the body of a PUT to "inquiry" and
 * suspends until a WincheckResponse arrives.
 */
package wincheck

import retrofit2.http.Body
import retrofit2.http.PUT
import cz.garrimex.loterie.wincheck.api.model.request.WincheckRequest
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse

interface WincheckApi {

    @PUT("inquiry")
    suspend fun postInquiry(@Body request: WincheckRequest): WincheckResponse
}
