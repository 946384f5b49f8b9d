package cz.garrimex.loterie.user.registration.config

import app.registration2.OpenInTarget
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps the "open_in" JSON values onto [OpenInTarget]; unknown values fall back to [OpenInTarget.WEB_VIEW].
 */
object OpenInAdapter {

    private val jsonToOpenInTarget = mapOf(
        "webview" to OpenInTarget.WEB_VIEW,
        "browser" to OpenInTarget.BROWSER
    )

    @FromJson
    fun fromJson(value: String): OpenInTarget = jsonToOpenInTarget.getOrDefault(value, OpenInTarget.WEB_VIEW)

    /**
     * Every OpenInTarget needs an entry in the map, because first() throws NoSuchElementException
     * for a target with none.
     */
    @ToJson
    fun toJson(value: OpenInTarget) = jsonToOpenInTarget.entries.first { it.value == value }.key
}
