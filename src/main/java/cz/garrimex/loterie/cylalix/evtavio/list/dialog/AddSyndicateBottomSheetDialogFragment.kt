/*
 * Shows the add-syndicate bottom sheet fully expanded and turns three view-model streams into
 * navigation. Any state emission pops the dialog, the done event goes to the root, and a tag value
 * starts the new flow with that value. The observers are registered in onViewCreated after the
 * sheet is expanded, and the signpost binder is attached last.
 */
package cz.garrimex.loterie.cylalix.evtavio.list.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.cylalix.R
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.cylalix.evtavio.TicketViewModel
import app.syndicate.signpost.SignpostViewBinder
import app.ui.binding4.SignpostPageBinding

class AddSyndicateBottomSheetDialogFragment :
    AddSyndicateBottomSheetHiltBase<TicketViewModel>(R.layout.dialog_add_syndicate, TicketViewModel::class) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    this.observeViewModel()
    // binds the signpost layout to the view model
    SignpostViewBinder((this.dataBinding as SignpostPageBinding).layoutSignPost, viewModel)
  }

  private fun observeViewModel() {
    this.observeWithViewLifecycle(this.viewModel.stateLiveData) {
      // The emitted value is not read, so every emission closes the dialog.
      this.findNavController().popBackStackSafely()
    }

    // The signpost's open-all row (its done event).
    this.observeWithViewLifecycle(
        this.viewModel.doneState,
    ) {
      this.findNavController().navigateToDirections(AddSyndicateDirections.Factory.toRoot())
    }

    // The signpost's new-syndicate pair (its tag state).
    this.observeWithViewLifecycle(this.viewModel.tagState) {
      this.findNavController().navigateToDirections(AddSyndicateDirections.Factory.toNewFlow(it))
    }
  }
}
