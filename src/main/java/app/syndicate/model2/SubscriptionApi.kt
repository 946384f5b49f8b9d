/*
 * Declares the Retrofit calls for subscriptions: allocate an id, create, list, update and delete.
 */
package app.syndicate.model2

import cz.garrimex.loterie.subscriptions.services.AllocateSubscriptionIdResponse
import cz.garrimex.loterie.subscriptions.services.CreateSubscriptionRequest
import cz.garrimex.loterie.subscriptions.services.SubscriptionChangeRequest
import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SubscriptionApi {

    /**
     * This returns the raw Response, so an error status does not throw and the caller must check
     * it; the suspend calls below return bodies directly and throw on a non-2xx status.
     */
    @POST("subscriptions/id")
    suspend fun allocateSubscriptionId(@Header("X-BTMID") btmid: String): Response<AllocateSubscriptionIdResponse>

    @POST("subscriptions")
    suspend fun createSubscription(
        @Header("X-Req-Id") xReqId: String,
        @Header("X-BTMID") btmid: String,
        @Body request: CreateSubscriptionRequest
    ): SubscriptionResponse

    @GET("subscriptions")
    suspend fun getSubscriptions(): List<SubscriptionResponse>

    /**
     * The id fills the {subscription_id} path segment, and the Unit return means any response body
     * is ignored.
     */
    @PUT("subscriptions/{subscription_id}")
    suspend fun updateSubscription(
        @Body changeRequest: SubscriptionChangeRequest,
        @Path(value = "subscription_id") id: String
    )

    @DELETE("subscriptions/{subscription_id}")
    suspend fun deleteSubscription(
        @Path(value = "subscription_id") id: String
    )
}
