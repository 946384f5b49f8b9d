/*
 * Shows a frameless dialog that cannot be cancelled and asks the user to consent to notifications,
 * routing its confirm, postpone and don't-ask-again actions to the view model. It then reacts to
 * view model events. Postponing closes the dialog, and a failure shows a retry toast but keeps it
 * open. Success on Android 13 and later asks for the notification permission and closes once an
 * answer arrives, while older versions close at once.
 */
package cz.garrimex.loterie.notificationcenter.data.dialog

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.defaults.observeWithViewLifecycle
import app.inbox.StringResIds
import app.notification.NotificationOnboardingViewModel
import app.notification.DialogContent
import app.res2.ThemeIds

class NotificationsDialogFragment : NotificationsDialogFragmentBase() {
    /**
     * The fragment itself is the owner, so the view model lives as long as this dialog.
     */
    private val viewModel: NotificationOnboardingViewModel by viewModels({ this })

    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment starts. The dialog is dismissed whether the permission is granted or denied.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { dismiss() }

    @Composable
    override fun composeContent() {
        DialogContent(
            onConfirm = viewModel::requestConsent,
            postpone = viewModel::postponeConsent,
            onDontAskAgain = viewModel::declineConsent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, ThemeIds.dialogTheme)
        // With back press and outside taps disabled, only the observed events below can close the
        // dialog.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.postponedEvent) {
            dismiss()
        }

        // The dialog stays open here, so the user can press confirm again after the toast.
        observeWithViewLifecycle(viewModel.consentFailureEvent) {
            Toast.makeText(requireContext(), StringResIds.retryRes, Toast.LENGTH_SHORT).show()
        }

        observeWithViewLifecycle(viewModel.consentSuccessEvent) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions
            // have nothing to request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                dismiss()
            }
        }
    }
}
