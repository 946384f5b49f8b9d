/*
 * Shows the retail transition screen full screen, sharing the view model and bullet binding with
 * the bottom-sheet variant. onCreate initialises the view model with the case from navigation
 * arguments and a "bottom" entry point source. It also installs a back-press handler that pops the
 * back stack to a destination chosen per case. onViewCreated loads data, binds the views and
 * subscribes to message events.
 */
package cz.garrimex.loterie.retailtransition.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import k00.EntryPoint
import ls.RetailTransitionConfiguration
import ls.RetailTransitionLayoutIds
import os.RetailTransitionFragmentBinding
import qs.showMessage
import ss.RetailTransitionMessage

class RetailTransitionFragment :
            BaseFragment<RetailTransitionFragmentBinding, RetailTransitionViewModel>
                (RetailTransitionLayoutIds.fragment, RetailTransitionViewModel::class) {

      /**
       * Must be assigned before the user presses back in the TERMINAL or MANUAL_CONTROL case,
       * since the back handler reads it and an unset lateinit property throws.
       */
      lateinit var configuration: RetailTransitionConfiguration

      private val fragmentViewModel: RetailTransitionFragmentArgs by navArgs()

      private fun observeEvents() {
            observe(viewModel.messageEvent, ::showMessage)
      }

      private fun showMessage(message: RetailTransitionMessage) {
             requireActivity().showMessage(message)
      }

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            viewModel.init(
                  retailTransitionCase = fragmentViewModel.retailTransitionCase,
                  entryPoint = EntryPoint(
                        source = "bottom"
                  )
            )
            // The callback is tied to this fragment's lifecycle, so it only intercepts back
            // presses while the fragment is at least started, and it is removed when the fragment
            // is destroyed.
            requireActivity()
                  .onBackPressedDispatcher.addCallback(this) {
                        val retailTransitionCase = fragmentViewModel.retailTransitionCase
                        val destination = when (retailTransitionCase) {
                              RetailTransitionCase.TERMINAL -> configuration.terminalDestination
                              RetailTransitionCase.MANUAL_CONTROL -> configuration.manualControlDestination
                              RetailTransitionCase.GARRIMEX_KARTA_ANONYMOUS,
                              RetailTransitionCase.MY_TICKETS_SCANNED,
                              RetailTransitionCase.MY_TICKETS_TERMINAL,
                              RetailTransitionCase.GARRIMEX_KARTA_REGISTERED -> {
                                    findNavController().graph.startDestinationId
                              }
                              // Saved scanned bets return to the retail transition destination
                              // reached from bet saving.
                              RetailTransitionCase.SAVED_SCANNED_BET -> {
                                    ls.R.id.fragment_retail_transition_from_bet_save
                              }
                              // These cases are not meant for this screen, so reaching the screen
                              // with one of them crashes on back press.
                              RetailTransitionCase.LOST_BET_SCANNED_TICKET,
                              RetailTransitionCase.TERMINAL_CODE,
                              RetailTransitionCase.SCANNING,
                              RetailTransitionCase.LOST_BET_MANUAL_CONTROL -> {
                                    throw IllegalStateException("$retailTransitionCase does not support fullscreen transition screen")
                              }

                        }
                        // Pops down to the destination but keeps it on the stack; if the
                        // destination is not on the stack, nothing is popped.
                        findNavController().popBackStack(destination, false)
                  }
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Data is loaded here, as in the bottom sheet dialog.
            viewModel.loadData()
            bindRetailTransitionBullets(
                  this,
                  viewModel,
                  binding.bullets.recyclerViewRetailTransitionBullets,
                  binding.retailButton.buttonRetailTransitionRetailButton
            )
            observeEvents()
      }
}
