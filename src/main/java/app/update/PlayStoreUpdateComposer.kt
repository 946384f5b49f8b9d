/*
 * Decides which kind of update to offer for a server update response and the running version code.
 * checkUpdate first asks the UpdateChecker defaults whether the version is fully current and
 * returns NoUpdate if so. Otherwise it prefers a distribution-page update when the Play Store
 * package is found on the device and the response carries a page URL, and falls back to a direct
 * APK download. The Play Store lookup queries PackageManager afresh on every call, through a
 * helper that picks the overload matching the API level.
 */
package app.update

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import cz.garrimex.loterie.update.model.DistributionPageUpdate
import cz.garrimex.loterie.update.model.DownloadApkUpdate
import cz.garrimex.loterie.update.model.NoUpdate
import cz.garrimex.loterie.update.model.Update
import cz.garrimex.loterie.update.model.UpdateResponse
import timber.log.Timber

class PlayStoreUpdateComposer(
    private val context: Context
) : UpdateChecker {

    /**
     * Android 13 (TIRAMISU) and newer take the PackageInfoFlags overload; older releases need the
     * deprecated int-flag overload, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun getPackageInfoCompat(
        manager: PackageManager,
        packageName: String,
        flags: Int
    ): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) manager.getPackageInfo(
        packageName, PackageManager.PackageInfoFlags.of(flags.toLong())
    ) else manager.getPackageInfo(packageName, flags)

    /**
     * A NameNotFoundException for "com.android.vending" means the package is absent; it is logged
     * and turned into false instead of propagating.
     */
    private fun isPlayStoreInstalled(): Boolean {
        return try {
            val packageManager = context.packageManager
            getPackageInfoCompat(packageManager, "com.android.vending",0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            false
        }
    }


    override fun checkUpdate(
        updateResponse: UpdateResponse, currentVersion: Int
    ): Update {
        // Both update kinds take allowSkip from isUpToDate, not from isFullyUpToDate, so the two
        // checks may disagree for the same response.
        val isUpdateRequired = UpdateChecker.UpdateCheckerDefaults.isUpToDate(this, updateResponse, currentVersion)
        val isUpdateAvailable = updateResponse.showSoftDialogForGoogle == false
        return when {
            UpdateChecker.UpdateCheckerDefaults.isFullyUpToDate(this, updateResponse, currentVersion) -> {
                NoUpdate
            }
            isPlayStoreInstalled() && updateResponse.distributionPageUrl != null -> {
                DistributionPageUpdate(
                    allowSkip = isUpdateRequired,
                    message = UpdateChecker.UpdateCheckerDefaults.getUpdateMessage(this, updateResponse, currentVersion),
                    distributionPageUrl = updateResponse.distributionPageUrl,
                )
            }
            else -> {
                DownloadApkUpdate(
                    allowSkip = isUpdateRequired,
                    message = UpdateChecker.UpdateCheckerDefaults.getUpdateMessage(this, updateResponse, currentVersion),
                    downloadLink = updateResponse.downloadLink ?: ""
                )
            }
        }
    }
}
