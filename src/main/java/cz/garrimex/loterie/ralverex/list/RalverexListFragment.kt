/*
 * Shows a list screen drawn with Compose from the view model's paging flow and passes each UI
 * callback straight to a view model method. The view model reports one-off outcomes through
 * LiveData events, which the fragment observes and turns into navigation, an in-app web page,
 * sharing or a snackbar. Each resume asks the view model to refresh, including the first one.
 */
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
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.dalrezo.Content
import app.dalrezo.FeedViewModel
import app.favourites.FavouriteLimitException
import ralverex.detail.BetList
import app.config.provider.getWinCheckHost
import cz.garrimex.loterie.R
import sharing.ShareHelper
import web.openWebUrl
import app.snackbar.makeSnackbar

class RalverexListFragment : RalverexListFragmentBase() {
    val viewModel: FeedViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before observeEvents, so an event it posts at once reaches the screen only
        // through a value the LiveData still holds when the observers attach.
        viewModel.openSupport()
        observeEvents()
    }

    @Composable
    override fun composeContent() {
        // Each new BetList value recomposes Content, and collection pauses while the lifecycle is
        // below STARTED.
        val betList: BetList by viewModel.pagingFlow.collectAsStateWithLifecycle()

        val modifier = Modifier.fillMaxSize()
        Content(
            state = betList,
            modifier = modifier,
            onRecommendClick = viewModel::loadBrowserLink,
            onDismiss = viewModel::loadWebViewLink,
            onItemInfoClick = viewModel::loadItem,
            onItemClick = viewModel::onItemClicked,
            onAllListClick = viewModel::onItemsScratched,
            onCarouselItemAction = viewModel::bindItem,
            onCarouselItemClick = viewModel::onItemClick,
            onSortOrderChange = viewModel::setSorting,
            onFilterToggle = viewModel::toggleFilters,
            onFilterClick = viewModel::applyFilters,
            onHeaderActionClick = viewModel::clearFilters,
            onRetry = viewModel::refresh
        )
    }

    /**
     * Each event stream maps to exactly one handler below.
     */
    private fun observeEvents() {
        observeWithViewLifecycle(liveData = viewModel.openExternalEvent, observeFun = ::navigateToDetail)
        observeWithViewLifecycle(liveData = viewModel.openWebViewEvent, observeFun = ::openWebsite)
        // The browser event goes to ShareHelper.share rather than to a URL opener.
        observeWithViewLifecycle(liveData = viewModel.openBrowserEvent, observeFun = ::shareLink)
        observeWithViewLifecycle(liveData = viewModel.navigationEvent, observeFun = ::navigateToRoute)
        observeWithViewLifecycle(liveData = viewModel.errorEvent, observeFun = ::showError)
    }

    private fun navigateToDetail(detailUrl: String) {
        findNavController().navigateToDeepLink(detailUrl, requireActivity())
    }

    private fun openWebsite(url: String) {
        // If getWinCheckHost returns null, the URL is dropped without feedback. Otherwise it opens
        // inside the app because openExternally is false.
        getWinCheckHost()?.let { lobby ->
            lobby.openWebUrl(UrlWithHeaders(url), openExternally = false)
        }
    }

    private fun shareLink(link: String) {
        ShareHelper.share(this, link)
    }

    private fun navigateToRoute(route: String) {
        // The route is passed as the action's argument, whereas navigateToDetail resolves a deep
        // link URL.
        val directions = RalverexDetailRedirectionActions.actionToRalverexDetailRedirection(route)
        findNavController().navigateToDirections(directions)
    }

    private fun showError(throwable: Throwable) {
        // Only FavouriteLimitException gets its own message. Any other throwable falls back to the
        // general error string.
        val stringResId = when (throwable) {
            is FavouriteLimitException -> R.string.ralverex_favourite_limit
            else -> R.string.general_error
        }
        makeSnackbar(stringResId).show()
    }
}
