/*
 * Shows the default payment method screen. It records a manual account page view once the view
 * exists, renders PaymentMethodsContent from the view model's state, and sends method changes back
 * to the view model.
 */
package cz.garrimex.loterie.settings.defaultpayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import autotracking.AutoTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import paymentmethods.PaymentMethodsContent
import paymentmethods.PaymentMethodsViewModel
import trackingcategories.TrackingCategory
import trackingevents.TrackingEvent

@AndroidEntryPoint
class PaymentMethodsFragment : BaseFragment() {

    @Inject
    lateinit var autoTracker: AutoTracker

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    private val viewModel: PaymentMethodsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view's lifecycle owner, not the fragment's; each recreated view gets a new
        // owner.
        autoTracker.trackManualPageView(
            viewLifecycleOwner,
            TrackingEvent(
                category = TrackingCategory.ACCOUNT,
                label = "vychoziPlatebniMetoda"
            )
        )
    }

    @Composable
    override fun ComposeScreen() {
        // Collection stops while the lifecycle is below STARTED and resumes with the latest state.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        PaymentMethodsContent(
            paymentMethodsUiState = uiState,
            onPaymentMethodChanged = viewModel::onPaymentMethodChanged
        )
    }
}
