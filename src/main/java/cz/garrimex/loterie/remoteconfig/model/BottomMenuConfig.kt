/*
 * Remote bottom-menu settings: the JSON keys drarira and funPark fill two required fields.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import my.FunParkState

@JsonClass(generateAdapter = true)
data class BottomMenuConfig(
    @Json(name = "drarira") val showDrarira: Boolean,
    @Json(name = "funPark") val funParkState: FunParkState
)
