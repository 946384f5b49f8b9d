// Stand-in for Bloomreach's Exponea Android SDK (com.exponea.sdk, not served): its app inbox only (see the class comment).
package com.exponea.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.MessageItem
import com.exponea.sdk.models.MessageItemContent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import java.util.concurrent.Executors

/**
 * Stand-in for the Exponea marketing SDK (no registry serves it): its app inbox only. After [init], the inbox is
 * read from the configured server, `GET {baseURL}projects/{projectToken}/appinbox` (a JSON array of messages with
 * id, read, received_time and content {title, message, image_url}), and a message is marked read with
 * `POST .../appinbox/{id}/read`. The calls run on a background thread; callbacks come on the main thread, null (or
 * false) when the SDK is not initialised or the call fails.
 */
object Exponea {
    private var configuration: ExponeaConfiguration? = null
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()

    fun init(context: Context, configuration: ExponeaConfiguration) {
        this.configuration = configuration
    }

    private fun inboxUrl(configuration: ExponeaConfiguration) =
        configuration.baseURL.trimEnd('/') + "/projects/" + configuration.projectToken + "/appinbox"

    fun fetchAppInbox(callback: (List<MessageItem>?) -> Unit) {
        val configuration = configuration ?: return callback(null)
        executor.execute {
            val messages = runCatching {
                client.newCall(Request.Builder().url(inboxUrl(configuration)).build()).execute().use { response ->
                    check(response.isSuccessful) { "app inbox: HTTP ${response.code}" }
                    parse(JSONArray(response.body!!.string()))
                }
            }.getOrNull()
            Handler(Looper.getMainLooper()).post { callback(messages) }
        }
    }

    fun markAppInboxAsRead(message: MessageItem, callback: ((Boolean) -> Unit)?) {
        val configuration = configuration ?: return run { callback?.invoke(false) }
        executor.execute {
            val marked = runCatching {
                val request = Request.Builder().url(inboxUrl(configuration) + "/" + message.id + "/read")
                    .post("{}".toRequestBody("application/json".toMediaType())).build()
                client.newCall(request).execute().use { it.isSuccessful }
            }.getOrDefault(false)
            if (marked) message.read = true
            Handler(Looper.getMainLooper()).post { callback?.invoke(marked) }
        }
    }

    private fun parse(array: JSONArray): List<MessageItem> = (0 until array.length()).map { index ->
        val item = array.getJSONObject(index)
        val content = item.optJSONObject("content")
        MessageItem(
            id = item.getString("id"),
            read = if (item.has("read")) item.getBoolean("read") else null,
            receivedTime = if (item.has("received_time")) item.getDouble("received_time") else null,
            content = content?.let {
                MessageItemContent(
                    title = it.optString("title").takeIf { _ -> it.has("title") },
                    message = it.optString("message").takeIf { _ -> it.has("message") },
                    imageUrl = it.optString("image_url").takeIf { _ -> it.has("image_url") },
                )
            },
        )
    }
}
