/*
 * Streams an HTTP response body into one fixed file in the app's external files directory and
 * returns that file's path. It publishes the expected size once, then a running byte count after
 * every chunk it writes.
 */
package app.update

import android.content.Context
import download.DownloadProgress
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class ApkDownloader(private val applicationContext: Context) {

    private fun apkFilePath(): String {
        return applicationContext.getExternalFilesDir(null)
            .toString() + File.separator + "app-update.apk"
    }

    fun download(
        responseBody: ResponseBody,
        progressFlow: MutableStateFlow<DownloadProgress?>,
        fileSizeFlow: MutableStateFlow<Long?>
    ): String {
        // Every call uses the same file name, so a new download overwrites the previous APK.
        val file = File(apkFilePath())

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // Each read may fill less than these 4 KiB, so only `read` bytes are written. For
            // example, a 10,000-byte body read in full chunks reports 4096, 8192 and then 10000.
            val buffer = ByteArray(4 * 1024)

            // OkHttp gives -1 when the length is unknown, and that -1 is published as is to both
            // flows.
            val fileSize: Long = responseBody.contentLength()
            var downloadedSize: Long = 0L

            fileSizeFlow.value = fileSize

            inputStream = responseBody.byteStream()
            outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
                downloadedSize += read.toLong()
                progressFlow.value = DownloadProgress(downloadedSize, fileSize)
            }
            outputStream.flush()

            return file.path
        } finally {
            // The finally block closes both streams whether the copy finishes or throws.
            inputStream?.close()
            outputStream?.close()
        }
    }
}
