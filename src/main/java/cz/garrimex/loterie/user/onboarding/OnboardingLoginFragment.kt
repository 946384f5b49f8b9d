/*
 * Runs the PIN-setup login step of onboarding, tracked as "setPIN". It shows an icon matching the
 * device's biometry type and reacts to three view-model events. A reset goes through
 * redirectToOnboardingIfNeeded, and a failure is tracked and then shown as a short snackbar.
 * Success navigates to PIN selection with the onboarding flow type. From onCreate the back button
 * is redirected along the same path as a reset.
 */
package cz.garrimex.loterie.user.onboarding

import app.activation.ActivationViewModel
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.auth.biometricIconRes
import app.auth.redirectToOnboardingIfNeeded
import biometry.BiometryHelper
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.user.model.enums.PinFlowType
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.errors2.ActivityScreenProvider
import app.errors2.MessageDataProvider
import app.ids.AppResources
import app.ids.BindingIds
import javax.inject.Inject
import app.screen.ScreenRoute
import app.snackbar.makeSnackbarWithText
import app.tracking4.ScreenTracker

class OnboardingLoginFragment : OnboardingLoginFragmentBase(
    BindingIds.fragment_onboarding_simple_login,
    ActivationViewModel::class
) {

    private val screen = ActivityScreenProvider(ScreenRoute.ACCOUNT, "setPIN")

    @Inject
    lateinit var powerAuthProxy: BiometryHelper

    @Inject
    lateinit var tracker: ScreenTracker

    private fun registerBackHandler() {
        // The callback is tied to the fragment's lifecycle, so it is active only while the
        // fragment is started and is removed on destroy. Registering it in onCreate adds it once
        // rather than again on each view recreation. While active, it consumes back presses and
        // default back navigation does not run.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            redirectToOnboardingIfNeeded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, screen)

        binding.icon.setImageResource(powerAuthProxy.biometryType.biometricIconRes())

        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observeWithViewLifecycle(resetEvent) {
                redirectToOnboardingIfNeeded()
            }
            observeWithViewLifecycle(failureEvent) {
                val message = getString(AppResources.FAILURE_MESSAGE)
                // The same message text is tracked before the snackbar shows it, so analytics
                // record what the user saw.
                tracker.track(MessageDataProvider(screen, message))

                makeSnackbarWithText(message, Snackbar.LENGTH_SHORT).show()
            }
            observeWithViewLifecycle(successEvent) {
                // No old password is given, so the oldPassword argument is null.
                val directions = PinFlowActions.create(PinFlowType.ONBOARDING)
                findNavController().navigateToDirections(directions)
            }
        }
    }
}
