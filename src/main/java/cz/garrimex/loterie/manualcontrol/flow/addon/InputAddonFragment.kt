/*
 * Shows a bottom sheet for entering an addon value and moves the ticket flow on once the view
 * model emits a result. The navigation payload is handed to the view model in onCreate, before any
 * view exists. onViewCreated then attaches a close observer to the view lifecycle, binds the input
 * config and registers the state and ticket-flow observers. It asks the view model to load its
 * config only after that, so anything that load publishes is observed. Toolbar title, hint and
 * info text all come from the lottery tag through the labels factory.
 */
package cz.garrimex.loterie.manualcontrol.flow.addon

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import config.AddonInputConfig
import databinding.InputAddonBinding
import labels.AddonLabelsFactory
import uiutils.NavigationUtils
import observers.AddonCloseObserver
import resources.AddonStrings
import resources.Layouts

class InputAddonFragment() : BaseBottomSheetFragment<InputAddonBinding, InputAddonViewModel>(
    layoutId = Layouts.inputAddon,
    viewModelClass = InputAddonViewModel::class
) {

    private val args by navArgs<AddonArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadArguments(args.payload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(AddonCloseObserver(this))
        binding.setConfig(AddonInputConfig(requireContext()))
        observeState()
        observeTicketFlow()
        viewModel.loadConfig()
    }

    private fun observeTicketFlow() {
        observeEvent(viewModel.ticketFlow) { ticketFlow ->
            // Coming back from the summary only pops; otherwise continue the flow
            if (ticketFlow.previousSummaryStep != null) {
                NavigationUtils.navigateBack(findNavController())
            } else {
                NavigationUtils.navigate(
                    findNavController(),
                    AddonFragmentDirections.fromTicketFlow(ticketFlow)
                )
            }
        }
    }

    private fun observeState() {
        observe(viewModel.lotteryTag) { lotteryTag ->
            val lotteryLabels = AddonLabelsFactory.create(lotteryTag)
            setToolbarTitle(lotteryLabels.inputText(requireContext()))
            binding.inputLayoutAddon.hint = lotteryLabels.hint(requireContext())
        }
        // The info text falls back to a fixed string when the state carries no lottery.
        observe(viewModel.state) { state ->
            binding.textAddonInfo.text = if (state.hasLottery) {
                AddonLabelsFactory.create(state.lottery).stateText(requireContext())
            } else {
                getString(AddonStrings.noAddon)
            }
        }
    }
}
