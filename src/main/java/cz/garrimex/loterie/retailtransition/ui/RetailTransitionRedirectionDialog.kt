/*
 * Decides how a retail transition is presented. It initialises the view model with the case from
 * its arguments and no entry point, then waits for a redirect event carrying a
 * RetailTransitionConfig. The handler picks the dialog or the fullscreen destination from the
 * config's display mode and builds both with the same case.
 */
package cz.garrimex.loterie.retailtransition.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseDialogFragment
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import gj.navigateTo
import os.RetailTransitionRedirectionDialogBinding
import ss.DisplayMode
import ss.RetailTransitionConfig
import zi.ThemeIds
import ls.RetailTransitionLayoutIds

class RetailTransitionRedirectionDialog : BaseDialogFragment<RetailTransitionRedirectionDialogBinding, RetailTransitionViewModel>(
      RetailTransitionLayoutIds.redirectionDialog,
      RetailTransitionViewModel::class
) {

      override val layoutResId: Int = ThemeIds.dialog

      private val args: RetailTransitionRedirectionDialogArgs by navArgs()

      /**
       * Both direction builders pass on the same case, so the next screen receives the case this
       * dialog was given.
       */
      private fun getDialogDirections() =
            RetailTransitionRedirectionDirections.Companion.toDialog(args.retailTransitionCase)

      private fun getFullscreenDirections() =
            RetailTransitionRedirectionDirections.Companion.toFullscreen(args.retailTransitionCase)

      private fun observeEvents() {
            observe(viewModel.redirectEvent, ::navigateToDestination)
      }

      private fun navigateToDestination(config: RetailTransitionConfig) {
            // GARRIMEX_KARTA_ANONYMOUS always goes fullscreen, whatever display mode the config asks
            // for.
            if (args.retailTransitionCase == RetailTransitionCase.GARRIMEX_KARTA_ANONYMOUS) {
                  findNavController().navigateTo(getFullscreenDirections())
            } else if (config.displayMode == DisplayMode.DIALOG) {
                  findNavController().navigateTo(getDialogDirections())
            } else if (config.displayMode == DisplayMode.FULLSCREEN) {
                  findNavController().navigateTo(getFullscreenDirections())
            } else {
                  // Any display mode other than DIALOG or FULLSCREEN crashes here, for every case
                  // other than GARRIMEX_KARTA_ANONYMOUS.
                  throw IllegalStateException("Unsupported configuration for RetailTransitionRedirectionDialog. Config: $config")
            }
      }

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Unlike the bottom-sheet dialog and the fragment, this screen passes no entry point.
            viewModel.init(
                  args.retailTransitionCase,
                  null
            )
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Redirection happens only when the view model emits a redirect event after the view
            // exists.
            observeEvents()
      }
}
