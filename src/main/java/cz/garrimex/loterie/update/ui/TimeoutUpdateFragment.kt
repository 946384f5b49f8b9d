/*
 * Shows the timeout screen of the update flow and reacts to UpdateViewModel results. When no
 * update is needed, it either leaves the splash activity for the main screen or pops the whole
 * update graph. When an update result arrives, it navigates to the update destination and passes
 * that result along. Each observer is scoped to the view lifecycle, and the root view is padded
 * for the bottom system bar.
 */
package cz.garrimex.loterie.update.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import core.R
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.ui.binding3.ActionViewBaseBinding
import app.update.ui.UpdateViewModel

class TimeoutUpdateFragment :
    TimeoutUpdateFragmentBase<ActionViewBaseBinding, UpdateViewModel>(
        R.layout.fragment_timeout_update,
        UpdateViewModel::class,
    ) {
    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.noUpdateEvent) {
            // From the splash activity, the app moves on to main and finishes the splash so it
            // does not stay behind. Elsewhere, an inclusive pop of update_navigation removes the
            // update graph and returns to the screen beneath it.
            if (requireActivity() is SplashScreenActivity) {
                findNavController().navigateSafely(R.id.action_to_main)
                requireActivity().finish()
            } else {
                findNavController().popBackStack(R.id.update_navigation, true)
            }
        }

        observeWithViewLifecycle(viewModel.updateResult) {
            val action = UpdateDirections.actionToUpdate(it)
            findNavController().navigateToDirections(action)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the bottom system-bar inset is applied, and returning CONSUMED stops the insets
        // from being passed on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
        observeViewModel()
    }
}
