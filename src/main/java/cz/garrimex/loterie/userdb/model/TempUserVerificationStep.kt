/*
 * Describes one verification step as parsed by Moshi from JSON, with display texts, an icon, a
 * dropdown flag and the action type it stands for.
 */
package cz.garrimex.loterie.userdb.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import verification.VerificationActionType

/**
 * Every property is non-null with no default, so a missing or null key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TempUserVerificationStep(
    @param:Json(name = "buttonText") val buttonText: String,
    @param:Json(name = "helpText") val helpText: String,
    @param:Json(name = "icon") val icon: String,
    @param:Json(name = "identifier") val identifier: VerificationActionType,
    @param:Json(name = "isDropdown") val isDropdown: Boolean,
    @param:Json(name = "text") val text: String,
    @param:Json(name = "title") val title: String
)
