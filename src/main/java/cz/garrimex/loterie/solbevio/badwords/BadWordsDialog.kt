/*
 * Shows the bad-words dialog layout backed by EventViewModel, and closes itself by popping the
 * back stack whenever the view model emits on events.
 */
package cz.garrimex.loterie.solbevio.badwords

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.badwords.EventViewModel
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import solbevio.SolbevioLayouts

class BadWordsDialog : BadWordsHiltFragment(SolbevioLayouts.badWordsDialog, EventViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigation()
    }

    private fun observeNavigation() {
        observeWithViewLifecycle(viewModel.events) {
            // Each emission pops once, whatever value the event carries.
            findNavController().popBackStackSafely()
        }
    }
}
