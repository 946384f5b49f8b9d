/*
 * Composes a support email once the view model emits user info, opens an email composer with the
 * support address and subject, and then closes the dialog. The body is the device data text, then
 * an optional player id line, then the fixed message text. Device data combines the app version,
 * the Android release, the device name and the ANDROID_ID. Observation starts in onViewCreated and
 * is bound to the view lifecycle.
 */
package cz.garrimex.loterie.info.contactsupport

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import app.contactsupport.EmailUserInfo
import app.contactsupport.UserInfoViewModel
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import device.DeviceName
import app.info.Layouts
import app.info.NotificationConfigProvider
import app.info.Strings
import cz.garrimex.loterie.core.ui.sendEmail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactSupportDialogFragment : ContactSupportHiltFragment(
    Layouts.fragment_dialog_contact_support,
    UserInfoViewModel::class
) {
    @Inject
    lateinit var deviceInfo: DeviceName

    @Inject
    lateinit var configuration: NotificationConfigProvider

    private fun buildSupportMessage(userInfo: EmailUserInfo): String {
        val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
        val deviceData = getString(
            Strings.contact_support_device_data,
            configuration.appVersion(),
            Build.VERSION.RELEASE,
            deviceInfo.getDeviceName(),
            androidId
        )
        // Without a player id this part is an empty string, so the body is only the device data
        // followed by the message.
        val playerIdData = userInfo.playerId?.let {
            getString(Strings.contact_support_player_id_data, it)
        }.orEmpty()
        val message = getString(Strings.contact_support_message)
        return deviceData + playerIdData + message
    }

    private fun submitSupportRequest(userInfo: EmailUserInfo) {
        val message = buildSupportMessage(userInfo)
        requireActivity().sendEmail(
            getString(Strings.contact_support_email),
            getString(Strings.contact_support_subject),
            message
        )

        // The dialog pops right after sendEmail returns.
        findNavController().popBackStackSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission of userInfo builds and sends a new email and pops the back stack again.
        observeWithViewLifecycle(viewModel.userInfo(), ::submitSupportRequest)
    }
}
