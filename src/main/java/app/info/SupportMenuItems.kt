package app.info

fun buildItems(
    versionName: String,
    address: String
): List<InfoItem> {
    // List order is display order: each Title comes before its own buttons.
    return listOf(
        // - Support
        InfoItem.Title(InfoTitleType.SUPPORT),
        InfoItem.Button2(InfoButtonType.FAQ),
        InfoItem.Button2(InfoButtonType.CLAIM_FORM),
        InfoItem.Button2(InfoButtonType.CONTACT_SUPPORT),
        // - Application
        InfoItem.Title(InfoTitleType.APPLICATION),
        InfoItem.AppVersion(versionName.replace("_", " ")),
        InfoItem.Button2(InfoButtonType.SHARE_APP),
        InfoItem.Button2(InfoButtonType.RESPONSIBLE_GAMING),
        InfoItem.Button2(InfoButtonType.GAME_LIMITS),
        InfoItem.Button2(InfoButtonType.TUTORIAL),
        InfoItem.Button2(InfoButtonType.ABOUT_APP),
        // - Contacts
        InfoItem.Title(InfoTitleType.CONTACTS),
        InfoItem.Button2(InfoButtonType.CONTACTS),
        InfoItem.Button2(InfoButtonType.FACEBOOK),
        InfoItem.Button2(InfoButtonType.WEBSITE),
        InfoItem.Address(address),
    )
}
