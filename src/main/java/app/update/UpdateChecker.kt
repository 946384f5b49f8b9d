/*
 * Defines how an update response is judged against the installed version code, with static helpers
 * that implementations can call.
 */
package app.update

import cz.garrimex.loterie.update.model.Update
import cz.garrimex.loterie.update.model.UpdateResponse
import app.defaults.fromHtmlText
import app.defaults.isNotNullOrBlank

interface UpdateChecker {
    abstract class UpdateCheckerDefaults {
        companion object {
            @JvmStatic
            fun isUpToDate(updateChecker: UpdateChecker, updateResponse: UpdateResponse, currentVersion: Int): Boolean {
                // Only the forced version matters here. With forced 40, soft 45 and current 42,
                // this returns true while isFullyUpToDate returns false.
                return updateResponse.forcedVersion <= currentVersion
            }
            @JvmStatic
            fun getUpdateMessage(updateChecker: UpdateChecker, updateResponse: UpdateResponse, currentVersion: Int): String {
                return when {
                    // The forced message wins only when the forced version is newer and the
                    // message is not blank. Next comes the soft message under the same rule,
                    // otherwise an empty string. The HTML is reduced to plain text.
                    updateResponse.forcedVersion > currentVersion && updateResponse.forcedMessage.isNotNullOrBlank() -> updateResponse.forcedMessage.orEmpty().fromHtmlText().toString()
                    updateResponse.softVersion > currentVersion && updateResponse.softMessage.isNotNullOrBlank() -> updateResponse.softMessage.orEmpty().fromHtmlText().toString()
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
