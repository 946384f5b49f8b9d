/*
 * Builds the process details attached to crash report events from Android's ActivityManager.
 * getRunningProcesses keeps only processes sharing this app's uid and flags the one named like the
 * app's configured process as default. getCurrentProcess picks the entry matching this pid, or
 * builds a fallback named through the platform process-name APIs. Every record passes through
 * buildProcessInfo, which fills one builder.
 */
package crashlytics.rollouts

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport

internal object ProcessInfoProvider {

    /**
     * Always flags the entry as non-default, whatever its name is.
     */
    fun createProcessInfo(processName: String, pid: Int, importance: Int) =
        buildProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
            isDefaultProcess = false
        )

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): CrashReport.Session.Event.App.ProcessDetails =
        CrashReport.Session.Event.App.ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isDefaultProcess)
            .build()

    fun getRunningProcesses(context: Context): List<CrashReport.Session.Event.App.ProcessDetails> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // A missing ActivityManager or a null process list gives an empty result instead of a
        // failure.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE)
                as? ActivityManager)
            ?.runningAppProcesses
            ?: emptyList()

        // Only processes that belong to this app are reported.
        return processes
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                // The default flag compares names only: any owned process named exactly
                // applicationInfo.processName counts as default.
                buildProcessInfo(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefaultProcess = it.processName == defaultProcessName
                )
            }
    }

    fun getCurrentProcess(context: Context): CrashReport.Session.Event.App.ProcessDetails {
        val pid = android.os.Process.myPid()

        // Falls back to a minimal entry when the current process is not among the running ones.
        return getRunningProcesses(context)
            .find { it.pid == pid }
            ?: buildProcessInfo(
                processName = getProcessName(),
                pid = pid,
            )
    }

    private fun getProcessName() =
        when {
            // Above API 33 this uses Process.myProcessName. From API 28 through 33 it uses
            // Application.getProcessName, with null turned into an empty string. Older levels get
            // an empty name.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName() ?: ""
            }
            else -> ""
        }
}
