/*
 * Edits a saved terminal bet. onCreate hands the bet id from the navigation arguments to the view
 * model, and onViewCreated wires the ticket list and event observers before calling loadBet. The
 * list adapter forwards item clicks, checkbox changes and its button press to the view model. The
 * view model answers with events: an edit step opens the draw, board or multiplier screen
 * according to the step's type, a save shows a toast and leaves, and a line count shows a
 * snackbar.
 */
package cz.garrimex.loterie.terminalbet.flow.editmybet

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import common.R as CommonR

import cz.garrimex.loterie.terminalbet.flow.overview.TerminalOverviewFragmentDirections
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

import databinding.FragmentEditMyBetBinding

import app.defaults.navigateToDirections as navigateSafe

import app.snackbar.makeSnackbarWithText as createSnackbar

import spacing.ListPadding

import terminalbet.R

import ticketlist.TicketItemsAdapter
import ticketlist.TicketListListener

internal class EditMyTerminalBetFragment : BaseEditMyBetFragment<FragmentEditMyBetBinding, EditMyTerminalBetViewModel>(
    layoutId = R.layout.fragment_edit_my_terminal_bet,
    viewModelClass = EditMyTerminalBetViewModel::class,
) {

    private val args: EditMyTerminalBetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onViewCreated, so the bet id is already set when loadBet is called
        // there.
        viewModel.setBetId(args.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.belowListPadding = ListPadding(
            context = requireContext()
        )

        setupTicketList()
        observeViewModel()

        // Called after the list and event observers are attached, so whatever the load produces
        // already has receivers registered.
        viewModel.loadBet()
    }

    private fun setupTicketList() {
        // The adapter is built with the terminal_bet_select_lines and terminal_bet_save strings.
        val ticketAdapter = TicketItemsAdapter(R.string.terminal_bet_select_lines, R.string.terminal_bet_save)
        ticketAdapter.setOnItemClickListener {
            viewModel.onTicketItemClicked(it)
        }
        ticketAdapter.setListener(object : TicketListListener {
            override fun onCheckedChanged(checked: Boolean) {
                viewModel.onCheckedChanged(checked)
            }

            override fun onButtonClicked() {
                viewModel.onButtonClicked()
            }
        })

        binding.recyclerView.apply {
            adapter = ticketAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each new ticketItems value replaces the adapter's list through submitList.
        observeData(viewModel.ticketItems) {
            ticketAdapter.submitList(it)
        }
    }

    private fun observeViewModel() {
        // The step's runtime type picks the destination, and the whole flow travels with it as the
        // navigation argument.
        observeEvent(viewModel.editStepEvent) { flow ->
            when (flow.step) {
                is DrawStep -> dispatchDrawStep(flow)
                is BoardStep -> dispatchBoardStep(flow)
                is MultiplierStep -> dispatchMultiplierStep(flow)
            }
        }

        observeEvent(viewModel.betSavedEvent) {
            Toast.makeText(requireContext(), R.string.my_bet_edit_saved, Toast.LENGTH_SHORT).show()
            // Because inclusive is true, mySavedBetsFragment is removed as well, so the user lands
            // on the destination below the saved-bets list.
            findNavController().popBackStack(R.id.mySavedBetsFragment, true)
        }

        observeEvent(viewModel.selectedLinesCountEvent) {
            // The event's value fills the selected_lines_count string from the common resources.
            createSnackbar(getString(CommonR.string.selected_lines_count, it)).show()
        }
    }

    /**
     * Each dispatch helper builds directions that carry the full flow and navigates with
     * navigateSafe on this fragment's NavController.
     */
    private fun EditMyTerminalBetFragment.dispatchDrawStep(flow: TicketFlow) {
        val directions = EditMyTerminalBetFragmentDirections.actionToDraw(flow)
        findNavController().apply {
            navigateSafe(directions)
        }
    }

    private fun EditMyTerminalBetFragment.dispatchBoardStep(flow: TicketFlow) {
        val directions = EditMyTerminalBetFragmentDirections.actionToBoard(flow)
        findNavController().apply {
            navigateSafe(directions)
        }
    }

    private fun EditMyTerminalBetFragment.dispatchMultiplierStep(flow: TicketFlow) {
        val directions = TerminalOverviewFragmentDirections.actionToMultiplier(flow)
        findNavController().apply {
            navigateSafe(directions)
        }
    }
}
