/*
 * Builds the fixed, ordered list of support menu rows: three titled sections (support,
 * application, contacts), each title followed by its buttons, with the version row and the address
 * row inside them.
 */
package app.info

fun buildItems(
    versionName: String,
    address: String
): List<InfoItem> {
    return listOf(
        // - Support
        InfoItem.Title(InfoTitleType.SUPPORT),
        InfoItem.Button(InfoButtonType.FAQ),
        InfoItem.Button(InfoButtonType.CLAIM_FORM),
        InfoItem.Button(InfoButtonType.CONTACT_SUPPORT),
        // - Application
        InfoItem.Title(InfoTitleType.APPLICATION),
        InfoItem.AppVersion(versionName.replace("_", " ")),
        InfoItem.Button(InfoButtonType.SHARE_APP),
        InfoItem.Button(InfoButtonType.RESPONSIBLE_GAMING),
        InfoItem.Button(InfoButtonType.GAME_LIMITS),
        InfoItem.Button(InfoButtonType.TUTORIAL),
        InfoItem.Button(InfoButtonType.ABOUT_APP),
        // - Contacts
        InfoItem.Title(InfoTitleType.CONTACTS),
        InfoItem.Button(InfoButtonType.CONTACTS),
        InfoItem.Button(InfoButtonType.FACEBOOK),
        InfoItem.Button(InfoButtonType.WEBSITE),
        InfoItem.GarrimexAddress(address),
    )
}
