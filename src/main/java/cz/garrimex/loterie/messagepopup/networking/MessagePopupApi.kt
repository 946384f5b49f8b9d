package cz.garrimex.loterie.messagepopup.networking

import retrofit2.Response
import retrofit2.http.GET

/**
 * The gateway's in-app message pop-up. An empty answer (204) means there is no message to show.
 */
internal interface MessagePopupApi {
    @GET("appconfig/message-popup")
    suspend fun fetchMessagePopup(): Response<MessagePopupResponse>
}
