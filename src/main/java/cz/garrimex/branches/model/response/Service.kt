/*
 * Holds a service as a key and a name, both non-null strings read from JSON.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Service(
    @Json(name = "key") val key: String,
    @Json(name = "name") val name: String
)
