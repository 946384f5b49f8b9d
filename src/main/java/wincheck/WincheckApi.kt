package wincheck

import at.a_2
import at.p_2
import cz.garrimex.loterie.wincheck.api.model.request.WincheckRequest
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse

/**
 * One suspending call to "inquiry" that returns its response.
 */
interface WincheckApi {

    @p_2("inquiry")
    suspend fun postInquiry(@a_2 request: WincheckRequest): WincheckResponse
}
