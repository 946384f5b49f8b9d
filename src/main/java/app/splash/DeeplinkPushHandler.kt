/*
 * Turns the extras bundle of an opened push into a deeplink payload. resolvePayload tries the
 * Exponea payload first and sends its attributes to the tracking dispatcher before using its url.
 * Without that payload, parsePushPayload falls back in turn to a parcelled payload, then a tag
 * resolved from the push type and game strings, then a plain url extra.
 */
package app.splash

import android.os.Bundle
import app.tracking2.TrackingDispatcher
import app.ui.util.resolvePushTag
import app.util.getParcelableCompat
import cz.garrimex.loterie.services.DeeplinkPushPayload
import cz.garrimex.loterie.services.LotteryPushPayload
import cz.garrimex.loterie.services.adapter.LotteryPushAdapter
import cz.garrimex.loterie.services.adapter.PushTypeAdapter
import cz.garrimex.loterie.tracking.executor.exponea.model.ExponeaPayload
import kotlinx.coroutines.runBlocking

class DeeplinkPushHandler(private val aggregator: TrackingDispatcher) {

    private fun parsePushPayload(bundle: Bundle): DeeplinkPushPayload? {
        val payload = bundle.getParcelableCompat("ARG_PUSH_PAYLOAD", DeeplinkPushPayload::class.java)
        val type = PushTypeAdapter.fromJson(bundle.getString("pushType").orEmpty())
        val lottery = LotteryPushAdapter.fromJson(bundle.getString("game").orEmpty())
        val deeplinkPayload = when {
            // Both adapters must return non-null values, and runBlocking blocks the calling thread
            // until resolvePushTag finishes.
            type != null && lottery != null ->
                runBlocking { resolvePushTag(LotteryPushPayload(type, lottery)) }
                    ?.let { DeeplinkPushPayload(it) }

            else -> null
        }
        val url = bundle.getString("url")?.let { DeeplinkPushPayload(it) }
        // All three candidates are computed before one is chosen. A parcelled payload wins even
        // when the type and game strings also resolve, and the url is used only when both others
        // are null.
        return payload ?: deeplinkPayload ?: url
    }

    private fun parseExponeaPayload(bundle: Bundle): ExponeaPayload? {
        return bundle.getParcelableCompat("ARG_EXPONEA_PAYLOAD", ExponeaPayload::class.java)
    }

    fun resolvePayload(bundle: Bundle?): DeeplinkPushPayload? {
        if (bundle ==
            null
        ) {
            return null
        }
        return parseExponeaPayload(bundle)?.also { payload ->
            aggregator.onEvent(payload.attributes)
        }?.let {
            DeeplinkPushPayload(it.url)
        } ?: parsePushPayload(bundle)
    }
}
