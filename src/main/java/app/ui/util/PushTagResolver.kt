package app.ui.util

import app.messaging.MessageType
import app.navigation.getHomeUrl
import cz.garrimex.loterie.services.LotteryPushPayload
import app.lottery.util2.buildDeeplink

// Falls back to the home URL when the push carries no resolvable lottery deeplink.
suspend fun resolvePushTag(
    payload: LotteryPushPayload
): String =
    when (payload.pushType) {
        // Only PRE and POS pushes try the lottery tag. A null tag, or every other type, falls back
        // to home.
        MessageType.PRE,
        MessageType.POS ->
            payload.lotteryTag?.buildDeeplink() ?: getHomeUrl()

        else -> getHomeUrl()
    }
