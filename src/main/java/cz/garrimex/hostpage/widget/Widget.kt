/*
 * Maps each widget constant to the string value it carries. The values mix letter case and
 * hyphenation and are kept exactly as written.
 */
package cz.garrimex.hostpage.widget

enum class Widget(val value: String) {
    DETAILS("Details"),
    CHANGE_PASSWORD("ChangePassword"),
    FORGOT_PASSWORD("forgotpassword"),
    DEPOSIT_LIMIT("RGLimits"),
    TRANSACTION_HISTORY("TransactionsHistory"),
    DEPOSIT("Deposit"),
    /**
     * DEPOSIT and the three deposit variants share the value "Deposit". A lookup by value cannot
     * tell them apart, so they differ only by constant identity.
     */
    DEPOSIT_CARD("Deposit"),
    DEPOSIT_TRANSFER("Deposit"),
    DEPOSIT_PAYPAL("Deposit"),
    SELF_EXCLUSION("SelfExclusion"),
    REGISTRATION("Registration"),
    MY_BONUSES("MyBonuses"),
    OFFER_BONUSES("BonusOffers"),
    WITHDRAW("Withdraw"),
    DOCUMENT_UPLOAD("DocumentUpload"),
    MY_ACCOUNT("MyAccount"),
    IDENTITY_VERIFICATION("personalinfoverification"),
    ANTI_MONEY_LAUNDERING_LAW_IDENTITY_VERIFICATION("due-diligence-verification"),
    EXTERNAL_SUBSCRIPTION("externalsubscription"),
    SECURITY_SETTINGS("securitysettings"),
    NET_LOSS("netloss"),
    PENDING_PRIZE("pendingprize"),
}
