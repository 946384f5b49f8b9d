package cz.garrimex.loterie.ralverex.list

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.core.website.UrlWithHeaders
import app.defaults.navigateToDeepLink
import defaults.navigateWithDirections
import app.defaults.observeWithViewLifecycle
import escratchlist.Content
import app.dalrezo.FeedViewModel
import app.favourites.FavouriteLimitException
import ralverex.detail.BetList
import provider.findLobbyNavigator
import app.ralverex.StringResources
import sharing.shareText
import app.snackbar.makeSnackbar

class RalverexListFragment : RalverexListFragmentBase() {
    val viewModel: FeedViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just first creation, so content reloads each time the screen
        // returns to the foreground.
        viewModel.fetchContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.openSupport()
        observeEvents()
    }

    @Composable
    override fun ComposeScreen() {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // value.
        val betList: BetList by viewModel.pagingFlow.collectAsStateWithLifecycle()

        val modifier = Modifier.fillMaxSize()
        Content(
            uiState = betList,
            contentModifier = modifier,
            onSeriesClick = viewModel::onSeriesButtonClicked,
            onGamePlansClick = viewModel::onGamePlansButtonClicked,
            onFavouriteClick = viewModel::onFavouriteClicked,
            onRalverexClick = viewModel::onRalverexClicked,
            onDrariraImpressed = viewModel::onDrariraImpressed,
            onBannerCarouselScrolled = viewModel::onBannerCarouselScrolled,
            onBannerClick = viewModel::onBannerClicked,
            onSortingSelected = viewModel::onSortingSelected,
            onFilterExpandClick = viewModel::onFilterExpandButtonClicked,
            onFilterUpdated = viewModel::onFilterUpdated,
            onFiltersCleared = viewModel::onFiltersCleared,
            onRetryClick = viewModel::fetchContent
        )
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    private fun observeEvents() {
        observeWithViewLifecycle(liveData = viewModel.openExternalEvent, action = ::navigateToDetail)
        observeWithViewLifecycle(liveData = viewModel.openWebViewEvent, action = ::openWebsite)
        observeWithViewLifecycle(liveData = viewModel.openBrowserEvent, action = ::shareLink)
        observeWithViewLifecycle(liveData = viewModel.navigationEvent, action = ::navigateToRoute)
        observeWithViewLifecycle(liveData = viewModel.errorEvent, action = ::showError)
    }

    private fun navigateToDetail(detailUrl: String) {
        findNavController().navigateToDeepLink(detailUrl, requireActivity())
    }

    private fun openWebsite(url: String) {
        // When no lobby navigator is found, the URL is dropped without feedback.
        findLobbyNavigator()?.let { lobby ->
            lobby.openUrl(UrlWithHeaders(url))
        }
    }

    private fun shareLink(link: String) {
        requireActivity().shareText(link)
    }

    private fun navigateToRoute(route: String) {
        // The route string is first mapped to navigation directions, then passed to the
        // NavController.
        val directions = RalverexDetailRedirectionActions.toDirections(route)
        findNavController().navigateWithDirections(directions)
    }

    private fun showError(throwable: Throwable) {
        // Only FavouriteLimitException gets its own message; every other throwable falls back to
        // the generic error text.
        val stringResId = when (throwable) {
            is FavouriteLimitException -> StringResources.favouriteLimitReached
            else -> StringResources.genericError
        }
        makeSnackbar(this, stringResId).show()
    }
}
