/*
 * Builds the Retrofit instance for token registration, pointed at the gateway's FCMTokens URL with
 * Moshi decoding, then turns it into a FcmRegistrationApi. It uses a copy of the given
 * OkHttpClient that has FcmTokenInterceptor added.
 */
package fcm.registration

import api.gateway.ApiGatewayConfiguration
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object FcmApiProvider {
    fun createRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        fcmTokenInterceptor: FcmTokenInterceptor
    ): Retrofit {
        // newBuilder shares the passed client's settings and pool, but the original client does
        // not get the interceptor.
        val client = okHttpClient.newBuilder()
            .addInterceptor(fcmTokenInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(apiGatewayConfiguration.buildUrl("FCMTokens"))
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun createFcmRegistrationApi(retrofit: Retrofit): FcmRegistrationApi {
        return retrofit.create(FcmRegistrationApi::class.java)
    }
}
