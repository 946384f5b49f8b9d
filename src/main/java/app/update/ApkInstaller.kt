/*
 * Installs a downloaded APK in one of two ways: through a PackageInstaller session written on the
 * IO dispatcher, or by handing it to the system's package-archive viewer. Both public entry points
 * first turn the path into a Uri: a FileProvider content Uri on Android N and above, or a file Uri
 * below that. When there is no Uri, they show a short error toast instead. The session path copies
 * the bytes, commits with a broadcast PendingIntent aimed at InstallReceiver, and leaves the
 * install result to that receiver.
 */
package app.update

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageInstaller
import android.content.pm.PackageInstaller.SessionParams
import android.net.Uri
import android.os.Build
import android.widget.Toast
import android.widget.Toast.makeText
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import app.di7.DispatcherSet
import app.di7.launchSafely
import cz.garrimex.loterie.update.InstallReceiver
import kotlinx.coroutines.CoroutineScope
import resources.StringIds
import java.io.File
import java.io.OutputStream

class ApkInstaller(private val applicationContext: Context, private val coroutineScope: CoroutineScope, private val dispatchersProvider: DispatcherSet) {

    private val packageInstaller = applicationContext.packageManager.packageInstaller
    private val contentResolver = applicationContext.contentResolver

    private fun toUri(apkFilePath: String): Uri? {
        val file = File(apkFilePath)

        // From Android N on, file Uris cannot be shared with other apps, which is why the provider
        // is used there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getFileUri(file)
        } else {
            Uri.fromFile(file)
        }
    }

    private fun showError() {
        makeText(applicationContext, StringIds.installError, Toast.LENGTH_SHORT).show()
    }

    // Streams the APK into a package installer session and commits it
    private fun installFromUri(uri: Uri) {
        coroutineScope.launchSafely(dispatchersProvider.io) {
            // If the resolver returns no stream, nothing happens: no session is created and no
            // toast is shown.
            contentResolver.openInputStream(uri)?.use { input ->

                val apkFileInfo = DocumentFile.fromSingleUri(applicationContext, uri)

                // A value of -1 tells openWrite that the total length is unknown.
                val fileSize = apkFileInfo?.length() ?: -1L

                val params = SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)

                val sessionId = packageInstaller.createSession(params)

                val session = packageInstaller.openSession(sessionId)

                // If the write fails, the session is abandoned and closed so it is not left open,
                // and the error is rethrown to the launching coroutine.
                try {
                    val out: OutputStream = session.openWrite("session-name", 0, fileSize)
                    out.use {
                        input.copyTo(out)
                        // fsync makes sure the written bytes are persisted before the session is
                        // committed.
                        session.fsync(out)
                    }
                } catch (e: Throwable) {
                    session.abandon()
                    session.close()
                    throw e
                }

                val intent = Intent(applicationContext, InstallReceiver::class.java)

                // From Android S, a mutability flag must be given explicitly. The intent is
                // mutable so the installer can add its status extras.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) FLAG_MUTABLE or FLAG_UPDATE_CURRENT else FLAG_UPDATE_CURRENT

                // The request code is fixed and FLAG_UPDATE_CURRENT is set, so repeated installs
                // reuse and refresh the same PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(applicationContext, 5944, intent, flags)

                session.commit(pendingIntent.intentSender)

                // Commit does not wait for the install, so the result arrives only through
                // InstallReceiver.
                session.close()
            }
        }
    }

    private fun getFileUri(file: File): Uri? {
        return runCatching {
            // getUriForFile throws for files outside the provider's configured paths, and
            // runCatching turns any such failure into null, which leads to the error toast.
            FileProvider.getUriForFile(applicationContext, "cz.garrimex.loterie.apk-provider", file)
        }.getOrNull()
    }

    fun install(path: String) {
        val uri = toUri(path)

        if (uri != null) {
            installFromUri(uri)
        } else {
            showError()
        }
    }

    fun openApk(context: Context, path: String) {
        val uri = toUri(path)

        if (uri != null) {
            val intent = Intent(ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            context.startActivity(intent)
        } else {
            showError()
        }
    }
}
