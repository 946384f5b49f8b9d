/*
 * Presents the retail transition screen as a bottom sheet. onCreate applies the sheet theme and
 * initialises the view model with the case from navigation arguments and the default entry point.
 * onViewCreated expands the sheet, loads data, binds the bullet list and retail button, then
 * subscribes to events. A navigate-back event pops navigation, and a message event is shown
 * through the host activity.
 */
package cz.garrimex.loterie.retailtransition.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gj.navigateBack
import k00.EntryPoints
import ls.RetailTransitionLayoutIds
import os.RetailTransitionDialogBinding
import qs.showMessage
import ss.RetailTransitionMessage
import zi.ThemeIds

class RetailTransitionDialog :
      BaseBottomSheetFragment<RetailTransitionDialogBinding, RetailTransitionViewModel>
                  (RetailTransitionLayoutIds.dialog, RetailTransitionViewModel::class) {

      private val args: RetailTransitionFragmentArgs by navArgs()

      private fun observeEvents() {
            observe(viewModel.navigateBackEvent, ::navigateBack)
            observe(viewModel.messageEvent, ::showMessage)
      }

      private fun navigateBack(it: Unit) {
            findNavController().navigateBack()
      }

      private fun showMessage(it: RetailTransitionMessage) {
            requireActivity().showMessage(it)
      }

      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The style is set in onCreate, before the dialog is built, because the bottom-sheet
            // theme would not apply to an already created dialog.
            setStyle(
                  STYLE_NORMAL,
                  ThemeIds.bottomSheet
            )
            viewModel.init(retailTransitionCase = args.retailTransitionCase, EntryPoints.DEFAULT)
      }

      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Data loading starts only once the view exists, after the sheet has been forced fully
            // expanded.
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
