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

class AddSyndicateBottomSheetDialogFragment :
    AddSyndicateBottomSheetHiltBase(R.layout.dialog_add_syndicate, TicketViewModel::class) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    this.observeViewModel()
    // binds the signpost layout to the view model
    SignpostViewBinder(this.binding.layoutAddBottomSignpost, viewModel)
  }

  private fun observeViewModel() {
    // Every emission closes the dialog. The emitted value is ignored.
    this.observeWithViewLifecycle(this.viewModel.stateLiveData) {
      this.findNavController().popBackStackSafely()
    }

    this.observeWithViewLifecycle(
        this.viewModel.rootEvents,
    ) {
      // Both navigations go through the view-lifecycle observer, so they are not delivered while
      // the view is destroyed.
      this.findNavController().navigateToDirections(AddSyndicateDirections.Factory.toRoot())
    }

    this.observeWithViewLifecycle(this.viewModel.flowEvents) {
      // The emitted flow is passed through unchanged as the "flow" argument.
      this.findNavController().navigateToDirections(AddSyndicateDirections.Factory.toNewFlow(it))
    }
  }
}
