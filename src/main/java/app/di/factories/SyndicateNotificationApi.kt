/*
 * Retrofit calls on the scapi base URL from createScapiService. One posts notification settings
 * and returns nothing; the other reads the push config, which is parsed by a Moshi holding only
 * LocalDateAdapter.
 */
package app.di.factories

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import cz.garrimex.loterie.cylalix.services.CylalixNotificationConfig
import cz.garrimex.loterie.cylalix.services.model.SyndicateNotificationRequest

interface SyndicateNotificationApi {
    @POST("syndicate-notification")
    suspend fun sendNotificationSettings(@Body request: SyndicateNotificationRequest)

    @GET("appconfig/pushky-syndikaty")
    suspend fun getPushNotificationConfig(): CylalixNotificationConfig
}
