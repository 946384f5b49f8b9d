/*
 * Shows a message popup as a Compose dialog built from the view model's popup state. Each button
 * reports to the view model first. The main action then follows its deep link, or dismisses when
 * the action is null. The secondary button always reports a close and dismisses.
 */
package cz.garrimex.loterie.messagepopup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDeepLink
import panic.ui.ComposeDialogFragment
import popup.MessagePopup
import popup.MessagePopupViewModel

class MessagePopupFragment : ComposeDialogFragment() {

  private val viewModel: MessagePopupViewModel by viewModels()

  @Composable
  override fun composeContent() {
    val popupState by viewModel.popupState.collectAsStateWithLifecycle()
    // While the state is null, nothing is drawn and the dialog stays empty.
    popupState?.let { val_state ->
      MessagePopup(
        state = val_state,
        modifier = Modifier.clickable { viewModel.onBackgroundClicked() },
        onActionClicked = { action ->
          viewModel.onActionClicked()
          if (action != null) {
            findNavController().navigateToDeepLink(
              deepLink = action,
              activity = requireActivity()
            )
          } else {
            dismiss()
          }
        },
        onSecondaryClicked = {
          viewModel.onCloseClicked()
          dismiss()
        }
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back presses and outside touches cannot close the dialog, so only the popup's callbacks
    // dismiss it.
    isCancelable = false
  }
}
