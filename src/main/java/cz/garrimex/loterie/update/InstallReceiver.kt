/*
 * Reacts to update broadcasts in two ways. When the app's own package has been replaced, it shows
 * a toast and relaunches the splash screen. Any other intent is treated as a PackageInstaller
 * status callback. A status of -1 starts the installer's nested confirmation intent, but only
 * after isExternalActivityIntent screens it. Every other status is passed to the injected
 * InstallationStatusController.
 */
package cz.garrimex.loterie.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.Toast
import androidx.core.content.IntentCompat
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import javax.inject.Inject
import resources.R
import update.BaseUpdateReceiver
import app.update.InstallationStatusController

class InstallReceiver : BaseUpdateReceiver() {

    @Inject
    lateinit var installationStatusController: InstallationStatusController

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            with(context) {
                Toast.makeText(this, R.string.update_restarting_message, Toast.LENGTH_SHORT).show()
                val openActivityIntent = Intent(this, SplashScreenActivity::class.java)
                    .apply {
                        // NEW_TASK is needed to start an activity from a receiver's non-activity
                        // context, and SINGLE_TOP reuses the splash screen if it is already on
                        // top.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                startActivity(openActivityIntent)
            }
        } else {
            this.handleStatusIntent(context, intent)
        }
    }

    private fun handleStatusIntent(context: Context, intent: Intent) {
        // -1 is both the fallback when the extra is absent and the value of
        // PackageInstaller.STATUS_PENDING_USER_ACTION, so both cases take the confirmation branch.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
        if (status == -1) {
            // Installation needs user confirmation: start the intent supplied by the installer
            IntentCompat.getParcelableExtra(
                intent,
                Intent.EXTRA_INTENT,
                Intent::class.java
            )?.takeIf { isExternalActivityIntent(context, it) }?.let {
                // NEW_TASK is added because the launch comes from a receiver context rather than
                // an activity.
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } else {
            // handle package installer status
            installationStatusController.handleStatus(status)
        }
    }

    /**
     * Refuses the target if it carries any URI grant flag or points at this app by explicit
     * component, by package, or by resolved activity. For example, an intent with
     * FLAG_GRANT_READ_URI_PERMISSION set is rejected at the first check.
     */
    private fun isExternalActivityIntent(context: Context, target: Intent): Boolean {
        val grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        if (target.flags and grantFlags != 0) return false
        if (target.component?.packageName == context.packageName) return false
        if (target.`package` == context.packageName) return false
        // Resolution is checked last so an implicit intent that would land in this app is also
        // rejected.
        val resolved = target.resolveActivity(context.packageManager)
        return resolved?.packageName != context.packageName
    }
}
