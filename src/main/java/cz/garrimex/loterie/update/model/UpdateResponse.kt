/*
 * Holds one platform's update settings and maps snake_case JSON keys to properties. The two
 * version numbers are non-null Ints, while each link, message and dialog flag is nullable.
 */
package cz.garrimex.loterie.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateResponse(
    @Json(name = "soft_version")
    val softVersion: Int,
    @Json(name = "forced_version")
    val forcedVersion: Int,
    @Json(name = "download_link")
    val downloadLink: String?,
    @Json(name = "soft_version_message")
    val softMessage: String?,
    @Json(name = "show_soft_dialog_google_play")
    val showSoftDialogForGoogle: Boolean?,
    @Json(name = "forced_version_message")
    val forcedMessage: String?,
    @Json(name = "distribution_page_url")
    val distributionPageUrl: String?
)
