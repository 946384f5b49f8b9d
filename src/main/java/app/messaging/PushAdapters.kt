/*
 * Builds Moshi JSON adapters for push messages: a generic map adapter, and a payload adapter that
 * also registers the lottery push and push type adapters.
 */
package app.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.services.LotteryPushPayload
import cz.garrimex.loterie.services.adapter.LotteryPushAdapter
import cz.garrimex.loterie.services.adapter.PushTypeAdapter

object PushAdapters {

	/**
	 * Both properties use custom getters, so each read builds a fresh Moshi instance and adapter.
	 */
	val mapAdapter: JsonAdapter<Map<*, *>>
		get() = Moshi.Builder()
			.build()
			.adapter(Map::class.java)

	val pushPayloadAdapter: JsonAdapter<LotteryPushPayload>
		get() = Moshi.Builder()
			.add(LotteryPushAdapter)
			.add(PushTypeAdapter)
			.build()
			.adapter(LotteryPushPayload::class.java)
}
