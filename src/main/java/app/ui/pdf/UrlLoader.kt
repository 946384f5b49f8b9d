package app.ui.pdf

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads a PDF document into the app's cache, off the main thread, and hands the file to the callback (which
 * posts to the UI thread itself); a failed download or an answer other than 200 goes to onError.
 */
class UrlLoader private constructor() {

    private val executor = Executors.newSingleThreadExecutor()

    fun loadInto(context: Context, callback: PdfLoadCallback, url: String) {
        val file = File(context.cacheDir, "document.pdf")
        executor.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} for $url")
                    }
                    connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
                } finally {
                    connection.disconnect()
                }
                callback.onFileReady(file)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    companion object {
        val instance: UrlLoader by lazy { UrlLoader() }
    }
}
