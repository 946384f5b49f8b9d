/*
 * Declares a single suspending GET that fetches the registration config read by
 * RegistrationRepository.
 */
package app.registration2

import retrofit2.http.GET
import cz.garrimex.loterie.user.registration.config.RegistrationConfigResponse

interface RegistrationApi {
    @GET("appconfig/registration-garrimex")
    suspend fun getRegistrationConfig(): RegistrationConfigResponse
}
