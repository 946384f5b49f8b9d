package app.update

import cz.garrimex.loterie.update.model.Update
import cz.garrimex.loterie.update.model.UpdateResponse
import text.isNotNullOrBlank
import text.toDisplayText

interface UpdateChecker {
    abstract class UpdateCheckerDefaults {
        companion object {
            @JvmStatic
            fun isUpToDate(updateChecker: UpdateChecker, updateResponse: UpdateResponse, currentVersion: Int): Boolean {
                return updateResponse.forcedVersion <= currentVersion
            }
            @JvmStatic
            fun getUpdateMessage(updateChecker: UpdateChecker, updateResponse: UpdateResponse, currentVersion: Int): String {
                return when {
                    updateResponse.forcedVersion > currentVersion && isNotNullOrBlank(updateResponse.forcedMessage) -> toDisplayText(updateResponse.forcedMessage).toString()
                    updateResponse.softVersion > currentVersion && isNotNullOrBlank(updateResponse.softMessage) -> toDisplayText(updateResponse.softMessage).toString()
                    else -> ""
                }
            }
            @JvmStatic
            fun isFullyUpToDate(updateChecker: UpdateChecker, updateResponse: UpdateResponse, currentVersion: Int): Boolean {
                return updateResponse.forcedVersion <= currentVersion && updateResponse.softVersion <= currentVersion
            }
        }
    }
    fun checkUpdate(updateResponse: UpdateResponse, currentVersion: Int): Update
}
