/*
 * Maps route name strings to Widget values. supportedNames lists the accepted names, and toWidget
 * translates each one through a when expression; any other string throws IllegalStateException via
 * error(). The two lists are kept by hand and must stay in step, or a name becomes either listed
 * but rejected or accepted but unlisted. The annotation has SOURCE retention and is absent from
 * compiled classes, so the behaviour comes from its companion.
 */
package app.widget

import cz.garrimex.hostpage.widget.Widget

@Retention(AnnotationRetention.SOURCE)
annotation class WidgetRoutes {

    companion object WidgetRouteMapper {
        /**
         * Builds a new list on every access, because it is a getter rather than a stored property.
         */
        val supportedNames: List<String>
            get() = listOf(
                "details",
                "changepassword",
                "forgotpassword",
                "rglimits",
                "transactionshistory",
                "deposit",
                "depositcard",
                "deposittransfer",
                "depositpaypal",
                "selfexclusion",
                "registration",
                "mybonuses",
                "bonusoffers",
                "netloss",
                "withdraw",
                "documentupload",
                "myaccount",
                "personalinfoverification",
                "due-diligence-verification",
                "externalsubscription",
                "showSecuritySettings",
            )

        fun toWidget(value: String): Widget {
            // Matching is exact and case-sensitive, which matters for the mixed-case
            // showSecuritySettings and the hyphenated due-diligence-verification.
            return when (value) {
                "details" -> Widget.DETAILS
                "changepassword" -> Widget.CHANGE_PASSWORD
                "forgotpassword" -> Widget.FORGOT_PASSWORD
                "rglimits" -> Widget.DEPOSIT_LIMIT
                "transactionshistory" -> Widget.TRANSACTION_HISTORY
                "deposit" -> Widget.DEPOSIT
                "depositcard" -> Widget.DEPOSIT_CARD
                "deposittransfer" -> Widget.DEPOSIT_TRANSFER
                "depositpaypal" -> Widget.DEPOSIT_PAYPAL
                "selfexclusion" -> Widget.SELF_EXCLUSION
                "registration" -> Widget.REGISTRATION
                "mybonuses" -> Widget.MY_BONUSES
                "bonusoffers" -> Widget.OFFER_BONUSES
                "netloss" -> Widget.NET_LOSS
                "withdraw" -> Widget.WITHDRAW
                "documentupload" -> Widget.DOCUMENT_UPLOAD
                "myaccount" -> Widget.MY_ACCOUNT
                "personalinfoverification" -> Widget.IDENTITY_VERIFICATION
                "due-diligence-verification" -> Widget.ANTI_MONEY_LAUNDERING_LAW_IDENTITY_VERIFICATION
                "externalsubscription" -> Widget.EXTERNAL_SUBSCRIPTION
                "showSecuritySettings" -> Widget.SECURITY_SETTINGS
                else -> error("Not supported widget argument: $value")
            }
        }
    }
}
