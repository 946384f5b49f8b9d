/*
 * Maps consent purposes and info types to string resource ids for titles, summaries and labels.
 * The two Purpose functions list the same four purposes, so adding a purpose means adding it to
 * both.
 */
package app.preferences.text

import androidx.annotation.StringRes
import app.preferences.model.InfoType
import app.push.StringIds
import cz.garrimex.bravovel.model.Purpose

internal object PurposeTextMapper {

    @StringRes
    fun getPurposeTitle(purpose: Purpose): Int = when (purpose) {
        Purpose.ANALYTICS -> StringIds.purposeAnalyticsTitle
        Purpose.MARKETING -> StringIds.purposeMarketingTitle
        Purpose.THIRD_PARTY_CONTENT -> StringIds.purposeThirdPartyContentTitle
        Purpose.FUNCTIONAL -> StringIds.purposeFunctionalTitle

        else -> error("No text defined for purpose: $purpose")
    }

    @StringRes
    fun getTypeLabel(type: InfoType): Int = when (type) {
        InfoType.MORE_INFO -> StringIds.moreInfo
        InfoType.DATA_RECEIVERS -> StringIds.dataReceivers
    }

    @StringRes
    fun getPurposeSummary(purpose: Purpose): Int = when (purpose) {
        Purpose.ANALYTICS -> StringIds.purposeAnalyticsSummary
        Purpose.MARKETING -> StringIds.purposeMarketingSummary
        Purpose.THIRD_PARTY_CONTENT -> StringIds.purposeThirdPartyContentSummary
        Purpose.FUNCTIONAL -> StringIds.purposeFunctionalSummary

        else -> error("No text defined for purpose: $purpose")
    }
}
