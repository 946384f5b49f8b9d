/*
 * Declares the suspending GET for bet offers, decoded by the module's Moshi converter.
 */
package app.di2

import cz.garrimex.loterie.gallevan.evtavio.data.EvtaVioOfferResponse
import retrofit2.http.GET

interface EvtaVioOfferService {
    @GET("my-bets-offers")
    suspend fun fetchOffers(): EvtaVioOfferResponse
}
