/*
 * Declares Retrofit endpoints for account-screen config; each suspending call makes a GET request
 * and returns the decoded body, with no fallback here, so failures reach the caller.
 */
package app.myaccount.config

import cz.garrimex.loterie.user.myaccount.config.MyAccountButtonConfig
import cz.garrimex.loterie.user.myaccount.config.RgLimitsConfig
import retrofit2.http.GET

interface MyAccountConfigApi {

    @GET("appconfig/2fa-display-garrimex")
    suspend fun get2faDisplayConfig(): MyAccountButtonConfig

    @GET("appconfig/accountcancellation-allapps")
    suspend fun getAccountCancellationConfig(): MyAccountButtonConfig

    /**
     * MyAccountConfigRepository caches this result, while it fetches the other flags it uses on
     * every call.
     */
    @GET("appconfig/rglimits-allapps")
    suspend fun getRgLimitsConfig(): RgLimitsConfig

    @GET("appconfig/netloss-display-garrimex")
    suspend fun getNetLossDisplayConfig(): MyAccountButtonConfig

    /** The temporary user's sheet: its texts and first steps. */
    @GET("appconfig/tempuser-popup")
    suspend fun getTempUserPopup(): cz.garrimex.loterie.user.tempuser.responses.TempUserPopupResponse

    /** The AML (due-diligence) popup: its steps' texts and links. */
    @GET("appconfig/aml-popup")
    suspend fun getAmlPopUp(): cz.garrimex.loterie.user.aml.model.AmlPopUpResponse
}
