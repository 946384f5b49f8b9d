/*
 * Holds one branch record as read from JSON. Each @Json name equals its property name, and every
 * property is non-null, so the generated adapter rejects any key that is missing or null.
 */
package cz.garrimex.branches.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Opening and Service elements are handled by Moshi through list adapters that the generated
 * adapter requests.
 */
@JsonClass(generateAdapter = true)
data class BranchInfoResponse(
    @Json(name = "city")
    val city: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "head")
    val head: Boolean,
    @Json(name = "isNonStop")
    val isNonStop: Boolean,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "name")
    val name: String,
    @Json(name = "opening")
    val opening: List<Opening>,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "posId")
    val posId: Long,
    @Json(name = "services")
    val services: List<Service>,
    @Json(name = "street")
    val street: String,
    @Json(name = "system")
    val system: String,
    @Json(name = "terminal")
    val terminal: Int,
    @Json(name = "zip")
    val zip: String
)
