package cz.garrimex.loterie.messagepopup

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.b
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import navigation.navigateToDeeplink
import app.compose.fragment.BaseComposeFragment
import popup.MessagePopup
import popup.MessagePopupViewModel

class MessagePopupFragment : BaseComposeFragment() {

  private val viewModel: MessagePopupViewModel by viewModels()

  @Composable
  override fun ComposeScreen() {
    // Collection pauses while the fragment's lifecycle is below STARTED.
    val popupState by viewModel.popupState.collectAsStateWithLifecycle()
    // Nothing is rendered until the view model supplies a popup state; a null state leaves the
    // screen empty.
    popupState?.let { val_state ->
      MessagePopup(
        state = val_state,
        modifier = Modifier.b { viewModel.onBackgroundClicked() },
        onActionClicked = { action ->
          viewModel.onActionClicked()
          if (action != null) {
            // The view model hears about the click before any navigation, and a null action takes
            // the other branch instead.
            findNavController().navigateToDeeplink(
              deeplink = action,
              activity = requireActivity()
            )
          } else {
            t()
          }
        },
        onSecondaryClicked = {
          viewModel.onCloseClicked()
          t()
        }
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    D(false)
  }
}
