/*
 * Shows the retail transition screen as Compose content and leaves it in two ways. A result from
 * the view model pops this fragment off the back stack, and back presses pop down to the graph's
 * start destination. The content's callback passes the fallback notification on to the activity.
 */
package cz.garrimex.loterie.mytickets.retail

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.retail.RetailTransitionContent
import app.retail.RetailTransitionViewModel
import app.support.notifyFallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RetailTransitionFragment : Hilt_RetailTransitionFragment() {

  private val viewModel: RetailTransitionViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tied to this fragment's lifecycle, so the callback handles back presses only while the
    // fragment is started and is removed when it is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(owner = this) {
      /* Back press returns to the start destination of the graph */
      val navController = findNavController()
      // Passing false for inclusive keeps the start destination itself on the stack.
      navController.popBackStack(navController.graph.startDestinationId, false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeWithViewLifecycle(viewModel.getResults(), ::navigateUp)
  }

  @Composable
  override fun composeContent() {
    RetailTransitionContent({
      requireActivity().notifyFallback()
    })
  }

  /**
   * The Unit payload is ignored, so each emitted result pops once.
   */
  private fun navigateUp(unit: Unit) {
    findNavController().popBackStackSafely()
  }

}
