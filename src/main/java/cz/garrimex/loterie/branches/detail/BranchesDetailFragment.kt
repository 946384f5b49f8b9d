/*
 * Shows the detail screen for one branch, chosen by the id in the navigation arguments, as a list
 * of rows supplied by the view model. The id is handed to the view model in onCreate, before any
 * view exists. The list, the error stream and the map commands are then observed once the view is
 * created. A map command opens an external map app at the given coordinates. If no app can open
 * it, the failure is tracked and a short snackbar is shown instead.
 */
package cz.garrimex.loterie.branches.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.branches2.BranchDetailViewModel
import app.branches2.BranchesDetailFragmentArgs
import app.branches.LayoutIds
import app.branches.StringIds
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import app.adapter.multitype.ViewTypeAdapter
import ui.binding.ListLayoutBinding
import app.lottery.util.describe
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.screen.ScreenRoute
import app.snackbar.makeSnackbarWithText
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider

class BranchesDetailFragment :
    BranchesDetailHiltFragment<ListLayoutBinding, BranchDetailViewModel>(
        LayoutIds.rowLayoutId,
        BranchDetailViewModel::class,
    ) {

    @Inject lateinit var tracker: ScreenTracker

    private val args by navArgs<BranchesDetailFragmentArgs>()
    private val trackingScreen = ActivityScreenProvider(ScreenRoute.OTHER, "pobockyDetail")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onViewCreated, so the view model already knows
        // which branch to load when the observers are attached.
        viewModel.setBranchId(args.id)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, trackingScreen)
        // This presentation object is what describe() later reads to turn a throwable into the
        // tracked error message.
        binding.item = ErrorPresentation(requireContext())
        setupAdapter()
        observeViewModel()
    }

    private fun setupAdapter() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = ViewTypeAdapter()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            observeNonNull(viewModel.branchInfoItems) { submitBranches(it) }
        }
    }

    /**
     * Relies on setupAdapter having installed a ViewTypeAdapter, otherwise the cast fails.
     */
    private fun RecyclerView.submitBranches(items: List<Any>) {
        (adapter as ViewTypeAdapter).submitList(items)
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.errorState) {
            showError(it)
        }

        observeWithViewLifecycle(viewModel.mapCommands) { location ->
            openMap(location)
        }
    }

    /**
     * A null throwable is ignored. A non-null one is only reported to the tracker, and nothing is
     * shown on screen here.
     */
    private fun showError(throwable: Throwable?) {
        throwable?.let {
            tracker.track(
                ThrowableErrorProvider(
                    source = trackingScreen,
                    throwable = throwable,
                    message = describe(binding.item, throwable),
                ),
            )
        }
    }

    private fun openMap(location: LatLng) {
        if (!launchMapIntent(location)) {
            showNoMapAppMessage()
        }
    }

    /**
     * Formats the latitude and longitude as decimal strings into a string resource and parses the
     * result as the view URI. For example, 50.08 and 14.42 become the two format arguments.
     * Returns false without starting anything when no installed activity resolves the intent.
     */
    private fun launchMapIntent(location: LatLng): Boolean {
        val uri =
            Uri.parse(
                requireContext().getString(StringIds.confirmMessageId, location.latitude.toString(), location.longitude.toString()),
            )
        val intent =
            Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        return if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
            true
        } else {
            false
        }
    }

    private fun showNoMapAppMessage() {
        val errorMessage = getString(StringIds.errorMessageId)
        // A fresh IllegalStateException is tracked, because this failure has no thrown exception
        // of its own. The same text is then shown to the user.
        tracker.track(
            ThrowableErrorProvider(
                source = trackingScreen,
                throwable = IllegalStateException(),
                message = errorMessage,
            ),
        )

        val snackbar =
            makeSnackbarWithText(
                errorMessage,
                Snackbar.LENGTH_SHORT,
            )
        snackbar.show()
    }
}
