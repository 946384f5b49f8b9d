/*
 * Holds a player's birth date as a number, a gender, names, and nested email and phone objects.
 * Every one of the six keys is required when reading JSON.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import playerprofile.GenderType

@JsonClass(generateAdapter = true)
data class PersonalInfo(
        @Json(name = "dateOfBirth") val dateOfBirth: Long,
        @Json(name = "emails") val emails: Emails,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "gender") val gender: GenderType,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "phones") val phones: Phones
)
