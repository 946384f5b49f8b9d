/*
 * Shows an outage message chosen by whether betting or checking failed, then returns the user to
 * the start of the navigation graph. The failure context comes from navigation arguments and is
 * applied once the view exists. The system back button and the view model's navigationEvent both
 * lead to the same pop.
 */
package cz.garrimex.loterie.wincheck.ui.outage

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.observeWithViewLifecycle
import cz.garrimex.loterie.wincheck.R
import cz.garrimex.loterie.wincheck.databinding.FragmentOutageBinding

class OutageFragment : OutageBaseFragment<FragmentOutageBinding, OutageViewModel>(
  R.layout.fragment_outage,
  OutageViewModel::class
) {

  private val args: OutageArgs by navArgs()

  private fun handleBackPressed(callback: OnBackPressedCallback) {
    navigateBack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered with the fragment as lifecycle owner, so it is removed when the fragment is
    // destroyed and replaces the default back behavior meanwhile.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      handleBackPressed(this)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    updateStatusText()
    observeWithViewLifecycle(viewModel.navigationEvent, ::onEvent)
  }

  private fun onEvent(unit: Unit) {
    navigateBack()
  }

  private fun navigateBack() {
    // Passing false keeps the start destination on the stack and pops everything above it.
    findNavController().popBackStack(findNavController().graph.startDestinationId, false)
  }

  private fun updateStatusText() {
    binding.statusText.setText(
      when(args.context) {
        OutageContext.BETTING -> R.string.bet_fragment_unable_to_place_bet
        OutageContext.CHECKING -> R.string.bet_fragment_unable_to_check_bet
      }
    )
  }
}
