package cz.garrimex.loterie.user.registration.config

import app.registration2.OpenInTarget
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model class for the API-returned response defining where Player's **registration** is opened.
 */
@JsonClass(generateAdapter = true)
data class RegistrationConfigResponse(@Json(name = "open_in") val openIn: OpenInTarget)
