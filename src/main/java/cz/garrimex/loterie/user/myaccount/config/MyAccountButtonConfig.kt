/*
 * Holds one required flag, read from the JSON key "display" into isVisible.
 */
package cz.garrimex.loterie.user.myaccount.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyAccountButtonConfig(
    @Json(name = "display")
    val isVisible: Boolean,
)
