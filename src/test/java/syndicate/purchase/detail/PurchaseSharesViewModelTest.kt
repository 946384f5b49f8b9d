/*
 * Checks PurchaseSharesViewModel, built from a SyndicateNotifier over a stub API and a payload in
 * its SavedStateHandle. State is read through settledState, which waits for the emission after the
 * notifier answers. The tests then check the price, the owned shares and their ratio, whether the
 * push offer shows, and the share event carrying the user's push choice.
 */
package syndicate.purchase.detail

import androidx.lifecycle.SavedStateHandle
import app.di.factories.SyndicateNotificationApi
import cz.garrimex.loterie.cylalix.detail.model.PurchaseSharesPayload
import cz.garrimex.loterie.cylalix.services.CylalixNotificationConfig
import cz.garrimex.loterie.cylalix.services.model.SyndicateNotificationRequest
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import syndicate.notify.SyndicateNotifier
import java.io.IOException
import java.math.BigDecimal

/** The buy-shares confirmation: what the purchase costs and gives, the push offer, and the user's answer. */
@RunWith(RobolectricTestRunner::class)
class PurchaseSharesViewModelTest {

    /** The notification settings server: its feature switch, or a failure. */
    private fun notifier(display: Boolean?) = SyndicateNotifier(object : SyndicateNotificationApi {
        // Fails the test if the view model sends settings.
        override suspend fun sendNotificationSettings(request: SyndicateNotificationRequest) = error("not called")
        // A null switch makes the config call throw IOException, as an unreachable server would.
        override suspend fun getPushNotificationConfig() = CylalixNotificationConfig(display ?: throw IOException("offline"))
    })

    /**
     * 25 is the price per share: two new shares cost 50.
     */
    private fun viewModel(newShares: Int, unsoldShares: Int, display: Boolean?) = PurchaseSharesViewModel(
        notifier(display),
        SavedStateHandle(mapOf("payload" to PurchaseSharesPayload(
            "Friday players", SyndicateSize.SPORTKA_S, SyndicateType.PUBLIC, newShares, 1, BigDecimal("25"), unsoldShares,
        ))),
    )

    /** The state once the notifier has answered, as the dialog collects it. */
    private fun settledState(viewModel: PurchaseSharesViewModel): PurchaseSharesState {
        // Collects every state on Main.immediate, so the main looper must be idled for the
        // collector and the notifier's answer to run.
        val seen = mutableListOf<PurchaseSharesState>()
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.state.collect { seen += it } }
        // Up to 200 rounds with 5 ms pauses; as soon as a second state has arrived, it is returned
        // and collection stops.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (seen.size > 1) return seen.last().also { collecting.cancel() }
            Thread.sleep(5)
        }
        // If no second state came, collection stops and the latest state seen is returned.
        collecting.cancel()
        return seen.last()
    }

    @Test
    fun confirmingShowsThePriceAndOwnershipAndSharesWithTheChosenPushSetting() {
        val viewModel = viewModel(newShares = 2, unsoldShares = 5, display = true)

        val state = settledState(viewModel)
        // 2 shares × 25 = 50.
        assertEquals(BigDecimal("50"), state.totalPrice)
        // The 2 new shares plus the payload's 1 give 3.
        assertEquals(3, state.totalOwnedShares)
        assertEquals(30, state.ownedSharesRatio)
        assertTrue(state.isPushNotificationVisible)

        viewModel.setPushAllowed(true)
        viewModel.share()
        // The share event carries the push choice set before share().
        assertEquals(true, viewModel.shareEvents.value?.getContentIfNotHandled())
    }

    @Test
    fun pushOfferIsHiddenWhenTheLastSharesAreBoughtOrTheFeatureIsOffOrUnknown() {
        // Buying all 5 unsold shares hides the offer even with the feature on.
        assertFalse(settledState(viewModel(newShares = 5, unsoldShares = 5, display = true)).isPushNotificationVisible)
        assertFalse(settledState(viewModel(newShares = 2, unsoldShares = 5, display = false)).isPushNotificationVisible)
        // With null, the config call throws and the offer stays hidden.
        assertFalse(settledState(viewModel(newShares = 2, unsoldShares = 5, display = null)).isPushNotificationVisible)
    }
}
