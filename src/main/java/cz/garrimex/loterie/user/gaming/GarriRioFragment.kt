/*
 * Shows a Compose screen driven by a GarriRioViewModel held in this fragment's own store; the
 * screen state is drawn and item clicks go back to the view model. Each start asks the view model
 * to recheck limit status. Four event streams from the view model are turned into navigation:
 * opening limits setup on the host, popping the back stack, opening an exclusion screen, or
 * following a link.
 */
package cz.garrimex.loterie.user.gaming

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.auth.tryNavigate
import app.config.provider.getWinCheckHost
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import garririo.GarriRioViewModel
import garririo.showScreen

internal class GarriRioFragment : GarriRioFragmentBase() {

    /**
     * The fragment itself is the store owner, so the view model lives only as long as this
     * fragment.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModel: GarriRioViewModel by createViewModelLazy(
        viewModelClass = GarriRioViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
    )

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so limit status is rechecked whenever the
        // fragment becomes visible again.
        viewModel.checkLimitsStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeWithViewLifecycle(viewModel.exclusionSetupEvent, ::dismissScreen)
        observeWithViewLifecycle(viewModel.exclusioNetLossEvent, ::openLimitsScreen)
        observeWithViewLifecycle(viewModel.panicButtonGuardEvent, ::openExclusionScreen)
        observeWithViewLifecycle(viewModel.widgetNavigationEvent, ::openLink)
    }

    @Composable
    override fun composeContent() {
        val screenState by viewModel.screen.collectAsStateWithLifecycle()
        screenState.showScreen(onItemClick = viewModel::onItemClick)
    }

    private fun dismissScreen(unit: Unit) {
        // When getWinCheckHost returns null the call is skipped and nothing happens.
        getWinCheckHost()?.openLimitsSetup()
    }

    private fun openLimitsScreen(unit: Unit) {
        // Leaves this screen by popping the back stack instead of opening a new destination.
        findNavController().popBackStackSafely()
    }

    private fun openExclusionScreen(isFullExclusion: Boolean) {
        // True takes the full-exclusion flow by deep link URI; false follows the self-exclusion
        // action id from GamingNavigation.
        if (isFullExclusion) {
            val deepLinkRequest = Uri.parse("exampleapp://permanentexclusion")
            findNavController().navigate(deepLinkRequest)
        } else {
            findNavController().apply {
                navigateToDirections(GamingNavigation.createExclusionRequest())
            }
        }
    }

    private fun openLink(link: String) {
        findNavController().tryNavigate(link)
    }
}
