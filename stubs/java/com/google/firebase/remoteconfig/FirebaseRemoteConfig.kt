// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the registry):
// the members the app calls. Defaults come from the app's XML defaults resource; fetch() reads the
// key/value JSON object served at the URL in the system property "stub.remoteconfig.url" (the stand-in
// server's /remote-config), and activate() makes the fetched values current. Without that setting a fetch
// fails and the defaults stay, as a real fetch without network would.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.net.URL
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    /** The default FirebaseApp's context, read at use, as the real SDK gets it from that app. */
    private val context: Context?
        get() = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    @Volatile
    private var fetched: Map<String, String>? = null
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = checkNotNull(context) { "No application context for the defaults" }.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> key?.let { synchronized(defaults) { defaults[it] = parser.text } }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> = fetch(settings.minimumFetchIntervalInSeconds)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.call(executor) {
        val url = System.getProperty("stub.remoteconfig.url")
            ?: throw FirebaseRemoteConfigException("No remote config server is set")
        val connection = URL(url).openConnection().apply {
            connectTimeout = (settings.fetchTimeoutInSeconds * 1000).toInt()
            readTimeout = connectTimeout
        }
        val json = JSONObject(connection.getInputStream().bufferedReader().use { it.readText() })
        fetched = json.keys().asSequence().associateWith { json.get(it).toString() }
        null
    }

    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        synchronized(active) {
            active.clear()
            active.putAll(values)
        }
        fetched = null
        return Tasks.forResult(true)
    }

    fun getString(key: String): String =
        synchronized(active) { active[key] } ?: synchronized(defaults) { defaults[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        @Volatile
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: synchronized(this) {
            instance ?: FirebaseRemoteConfig().also { instance = it }
        }
    }
}

class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val fetchTimeoutInSeconds: Long,
) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        var fetchTimeoutInSeconds: Long = 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, fetchTimeoutInSeconds)
    }
}
