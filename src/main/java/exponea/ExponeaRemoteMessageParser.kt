/*
 * Turns a push message's string map into an ExponeaNotification, or null when the message is not
 * one or is incomplete. Attribute and button JSON are decoded with Moshi, and the decoded
 * attributes are shared by the main payload and every button payload.
 */
package exponea

import app.tracking.exponea.ExponeaNotification
import app.tracking.exponea.NotificationButton
import cz.garrimex.loterie.tracking.executor.exponea.model.ButtonAttributes
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaAttributes
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExponeaRemoteMessageParser(private val moshi: Moshi) {

    private fun parseAttributes(serializedPayload: String?): ExponeaAttributes? {
        return serializedPayload?.let {
            // Malformed JSON gives null instead of throwing.
            runCatching { moshi.adapter(ExponeaAttributes::class.java).fromJson(it) }.getOrNull()
        }
    }

    private fun parseButtons(serializedPayload: String?): List<ButtonAttributes>? {
        return serializedPayload?.let {
            val type = Types.newParameterizedType(List::class.java, ButtonAttributes::class.java)
            // The parameterized List type lets Moshi decode a JSON array; bad button JSON just
            // leaves buttons null.
            runCatching { moshi.adapter<List<ButtonAttributes>>(type).fromJson(it) }.getOrNull()
        }
    }

    fun parse(data: Map<String, String>): ExponeaNotification? {
        if (!data.containsKey("attributes")) return null
        return runCatching {
            // Missing or unparsable attributes, title or message make requireNotNull throw, and
            // runCatching then returns null for the whole message.
            val attributes = requireNotNull(parseAttributes(data["attributes"]))

            ExponeaNotification(
                title = requireNotNull(data["title"]),
                message = requireNotNull(data["message"]),
                imageUrl = data["image_url"],
                payload = (data["deeplink"] ?: data["url"])?.let {
                    // Deeplink wins over url; with neither, payload is null.
                    ExponeaPayload(attributes, it)
                },
                buttons = parseButtons(data["buttons"])?.map {
                    NotificationButton(
                        label = it.label,
                        payload = ExponeaPayload(attributes, it.deeplink)
                    )
                }
            )
        }.getOrNull()
    }
}
