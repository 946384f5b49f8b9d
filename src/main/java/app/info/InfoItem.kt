/*
 * Row kinds the info screen renders; each one holds only the data its row displays.
 */
package app.info

sealed interface InfoItem {
    data class Title(val type: InfoTitleType) : InfoItem
    data class Button(val type: InfoButtonType) : InfoItem
    data class AppVersion(val versionName: String) : InfoItem
    data class GarrimexAddress(val address: String) : InfoItem
}
