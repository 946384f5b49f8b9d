/*
 * Shows a Compose search screen built from the view model's search results, with the search hint
 * taken from the query navigation argument, or empty when that argument is absent. Query changes,
 * favourite taps and item taps all go to the view model. The fragment answers the view model's
 * error events with a snackbar and its navigation events by opening the detail for the emitted id.
 */
package cz.garrimex.loterie.ralverex.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import cz.garrimex.loterie.R
import app.favourites.FavouriteLimitException
import app.home.RalverexItem
import app.home.GameCategory
import verification.ComposeFragment
import ralverex.search.Content
import ralverex.search.RalverexSearchFragmentArgs
import ralverex.search.RalverexSearchViewModel
import app.snackbar.makeSnackbar

class RalverexSearchFragment : ComposeFragment() {

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle recomposes the content with each new search result while the
        // lifecycle is at least started.
        val state by viewModel.searchResults.collectAsStateWithLifecycle()
        Content(
            state = state,
            searchHint = args.query.orEmpty(),
            onQueryChanged = viewModel::onQueryChanged,
            onFavouriteClick = viewModel::loadItem,
            onItemClick = ::onItemClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    /**
     * Both delegates resolve lazily on first access, not when the fragment is constructed.
     */
    private val viewModel: RalverexSearchViewModel by viewModels()
    private val args: RalverexSearchFragmentArgs by navArgs()

    private fun observeState() {
        observeWithViewLifecycle(viewModel.errorEvent, ::showError)
        observeWithViewLifecycle(viewModel.navigationEvent, ::navigateToDetail)
    }

    private fun onItemClicked(value: RalverexItem, category: GameCategory) {
        viewModel.onItemClick(value)
    }
    private fun showError(value: Throwable) {
        // Only the favourite-limit failure gets its own message; every other throwable falls back
        // to the general error text.
        val messageId = when (value) {
            is FavouriteLimitException -> R.string.ralverex_favourite_limit
            else -> R.string.general_error
        }
        makeSnackbar(messageId)
            .show()
    }

    private fun navigateToDetail(id: String) {
        val action = SearchActions.ralverexDetailAction(id)
        findNavController().navigateToDirections(action)
    }

}
