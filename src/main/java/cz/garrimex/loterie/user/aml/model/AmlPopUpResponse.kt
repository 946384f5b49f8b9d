/*
 * Models a JSON payload, read through Moshi, that carries the content and display flags for a
 * pop-up and a notification: a banner, the texts, button and link targets for three numbered
 * steps, notification texts with CDD and AML variants, and the booleans showPopup,
 * showNotification, isAfterDeadline and incentive.
 */
package cz.garrimex.loterie.user.aml.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmlPopUpResponse(

    @Json(name = "bannerImage")
    val bannerImage: String?,

    @Json(name = "bannerLink")
    val bannerLink: String?,

    @Json(name = "firstStepBonus")
    val firstStepBonus: String?,

    @Json(name = "firstStepBonusText")
    val firstStepBonusText: String?,

    @Json(name = "firstStepButtonLink")
    val firstStepButtonLink: String?,

    @Json(name = "firstStepButtonText")
    val firstStepButtonText: String?,

    @Json(name = "firstStepMoreInfoLink")
    val firstStepMoreInfoLink: String?,

    @Json(name = "firstStepMoreInfoLinkCDD")
    val firstStepMoreInfoLinkCDD: String?,

    @Json(name = "firstStepMoreInfoLinkAML")
    val firstStepMoreInfoLinkAML: String?,

    @Json(name = "firstStepMoreInfoText")
    val firstStepMoreInfoText: String?,

    @Json(name = "firstStepText")
    val firstStepText: String?,

    @Json(name = "firstStepTextUnder")
    val firstStepTextUnder: String?,

    @Json(name = "firstStepTitle")
    val firstStepTitle: String?,

    @Json(name = "isAfterDeadline")
    val isAfterDeadline: Boolean,

    @Json(name = "incentive")
    val incentive: Boolean,

    @Json(name = "notificationText")
    val notificationText: String?,

    @Json(name = "notificationTextCDD")
    val notificationTextCDD: String?,

    @Json(name = "notificationTextAML")
    val notificationTextAML: String?,

    @Json(name = "secondStepButtonLink")
    val secondStepButtonLink: String?,

    @Json(name = "secondStepButtonText")
    val secondStepButtonText: String?,

    @Json(name = "secondStepText")
    val secondStepText: String?,

    @Json(name = "secondStepTitle")
    val secondStepTitle: String?,

    @Json(name = "showNotification")
    val showNotification: Boolean?,

    @Json(name = "showPopup")
    val showPopup: Boolean,

    @Json(name = "thirdStepBonusText")
    val thirdStepBonusText: String?,

    @Json(name = "thirdStepButtonLink")
    val thirdStepButtonLink: String?,

    @Json(name = "thirdStepButtonText")
    val thirdStepButtonText: String?,

    @Json(name = "thirdStepLinkText")
    val thirdStepLinkText: String?,

    @Json(name = "thirdStepText")
    val thirdStepText: String?,

    @Json(name = "thirdStepTitle")
    val thirdStepTitle: String?
)
