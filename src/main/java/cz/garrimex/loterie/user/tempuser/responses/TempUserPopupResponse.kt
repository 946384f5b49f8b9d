/*
 * Holds the JSON body that configures a temporary user's popup and banner, with a first-step item
 * list. Every property is nullable, so any key may be absent or null.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds the adapter class named TempUserPopupResponseJsonAdapter for this type, which maps
 * the "bannerTooltip" key to bannerTooltipText.
 */
@JsonClass(generateAdapter = true)
data class TempUserPopupResponse(
        @Json(name = "bannerImage") val bannerImage: String?,
        @Json(name = "bannerTooltip") val bannerTooltipText: String?,
        @Json(name = "firstStepBonusText") val firstStepBonusText: String?,
        @Json(name = "firstStepItems") val firstStepItems: List<FirstStepItem>?,
        @Json(name = "firstStepText") val firstStepText: String?,
        @Json(name = "firstStepTitle") val firstStepTitle: String?,
        @Json(name = "incentive") val incentive: Boolean?,
        @Json(name = "secondStepButtonText") val secondStepButtonText: String?,
        @Json(name = "secondStepImage") val secondStepImage: String?,
        @Json(name = "secondStepText") val secondStepText: String?,
        @Json(name = "secondStepTitle") val secondStepTitle: String?,
        @Json(name = "showPopup") val showPopup: Boolean?
)
