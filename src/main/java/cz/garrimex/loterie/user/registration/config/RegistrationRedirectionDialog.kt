/*
 * Reacts to the two events of RegistrationRedirectionViewModel. A browserEvent string pops this
 * dialog and passes the string to the activity's openExternalLink. A webViewEvent PlayerSession
 * navigates on to the registration destination through RegistrationDirections. Both observers are
 * registered once the view has been created, after the base class has set it up.
 */
package cz.garrimex.loterie.user.registration.config

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.BindingIds
import app.registration2.RegistrationRedirectionViewModel
import app.toolbar.openExternalLink
import cz.garrimex.loterie.user.registration.PlayerSession

/**
 * Dialog that either closes and hands the browser event to the activity, or navigates to the registration
 * with the received [PlayerSession].
 */
class RegistrationRedirectionDialog : RegistrationRedirectionDialogBase(
    BindingIds.dialog_registration_redirection,
    RegistrationRedirectionViewModel::class
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.browserEvent, ::closeWithMessage)
        observeWithViewLifecycle(viewModel.webViewEvent, ::navigateToRegistration)
    }

    private fun closeWithMessage(message: String) {
        // The dialog leaves the back stack before the external link is opened through the hosting
        // activity.
        findNavController().popBackStackSafely()
        requireActivity().openExternalLink(message)
    }

    private fun navigateToRegistration(args: PlayerSession) {
        // The action stores the session in its argument Bundle, which throws if PlayerSession is
        // neither Parcelable nor Serializable.
        val action = RegistrationDirections.actionToRegistration(args)
        findNavController().navigate(action)
    }
}
