package app.registration2

import at.f_2
import cz.garrimex.loterie.user.registration.config.RegistrationConfigResponse

/**
 * The only request here; its openIn result decides where registration opens.
 */
interface RegistrationApi {
    @f_2("appconfig/registration-garrimex")
    suspend fun getRegistrationConfig(): RegistrationConfigResponse
}
