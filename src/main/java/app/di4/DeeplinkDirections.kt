package app.di4

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.loterie.services.DeeplinkPushPayload

/**
 * Leaves the splash screen for the main activity; a push payload, when there is one, goes along as the
 * ARG_PUSH_PAYLOAD extra that MainActivity.handleIntent reads.
 */
object DeeplinkDirections {
    fun actionDeeplink(payload: DeeplinkPushPayload?): NavDirections = ActionDeeplink(payload)

    private data class ActionDeeplink(val payload: DeeplinkPushPayload?) : NavDirections {
        override val actionId: Int = IdResources.action_deeplink

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("ARG_PUSH_PAYLOAD", payload) }
    }
}
