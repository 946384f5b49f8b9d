/*
 * Turns a consent Purpose into display text: the purpose's own string is looked up, then inserted
 * into a shared format string.
 */
package app.security.settings

import android.content.Context
import androidx.annotation.StringRes
import app.push.StringIds
import cz.garrimex.bravovel.model.Purpose

fun Context.purposeText(purpose: Purpose): String =
    getString(StringIds.consentPurposeFormat, getString(purpose.purposeStringRes()))

@StringRes
fun Purpose.purposeStringRes(): Int {
    // Any purpose not listed here throws IllegalStateException.
    return when (this) {
        Purpose.MARKETING -> StringIds.consentPurposeMarketing
        Purpose.ANALYTICS -> StringIds.consentPurposeAnalytics
        Purpose.THIRD_PARTY_CONTENT -> StringIds.consentPurposeThirdPartyContent
        else -> error("The consent $this is not supported")
    }
}
