/*
 * Holds one boolean flag read from the JSON key newSolutionBy1tAndroid.
 */
package cz.garrimex.loterie.user.hostpage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostPageConfig(
    @Json(name = "newSolutionBy1tAndroid")
    val isNewSolutionUsed: Boolean
)
