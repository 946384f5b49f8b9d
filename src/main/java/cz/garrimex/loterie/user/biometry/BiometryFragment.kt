/*
 * Shows a screen that invites the user to turn on biometric sign-in, and runs enrollment when the
 * view model asks for it. Navigation args go to PinFlowViewModel in onCreate, before onViewCreated
 * fills the image and texts for the biometry type that powerAuthProxy reports and subscribes to
 * the view model's events. A password event starts enrollment. A success event or Back leaves
 * through redirectToOnboardingIfNeeded, and a biometry event shows a snackbar that matches the
 * sensor type.
 */
package cz.garrimex.loterie.user.biometry

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import app.auth.biometricButtonText
import app.auth.biometricDescription
import app.auth.biometricIconRes
import app.auth.biometricTitle
import app.auth.redirectToOnboardingIfNeeded
import app.auth2.BiometricType
import biometry.BiometryHelper
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.user.R
import app.ui.binding2.ImageTextBinding
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.pin.PinFlowFragmentArgs
import ui.pin.PinFlowViewModel
import app.auth3.PasswordPrompt
import app.auth3.PowerAuthService
import app.snackbar.makeSnackbar

/**
 * Every cast of viewModel below assumes it is a PinFlowViewModel; any other type throws
 * ClassCastException.
 */
class BiometryFragment :
    BiometryFragmentBase(R.layout.fragment_biometry, PinFlowViewModel::class) {

    @Inject
    lateinit var powerAuthSDK: PowerAuthService

    @Inject
    lateinit var powerAuthProxy: BiometryHelper

    /**
     * These are read from the fragment's arguments bundle on first access, which happens in
     * onCreate.
     */
    private val args by navArgs<PinFlowFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as PinFlowViewModel).setArguments(args.flowType, args.password)

        // It is registered in onCreate rather than onViewCreated, so it is added once per fragment
        // instance and not again each time the view is recreated.
        registerBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBiometryInfo()
        observeViewModel()
    }

    private fun registerBackHandler() {
        // Passing the fragment as owner removes the callback when the fragment is destroyed. Back
        // does not pop this screen; it always goes to redirectToOnboardingIfNeeded.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            redirectToOnboardingIfNeeded()
        }
    }

    private fun observeViewModel() {
        observeWithViewLifecycle((viewModel as PinFlowViewModel).successEvents) {
            redirectToOnboardingIfNeeded()
        }
        observeWithViewLifecycle((viewModel as PinFlowViewModel).passwordEvents) {
            enrollBiometry(it)
        }
        observeWithViewLifecycle((viewModel as PinFlowViewModel).biometryEvents) {
            // The when must cover every BiometricType. NONE shares the fingerprint message.
            val resId = when (powerAuthProxy.biometryType) {
                BiometricType.GENERIC -> R.string.biometryGenericMessage
                BiometricType.FACE, BiometricType.IRIS -> R.string.biometryFaceMessage
                BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometryFingerprintMessage
            }
            makeSnackbar(resId, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Reads the biometry type once and inserts its description or title into formatted string
     * resources; for example, biometryFirstText gets the description as its format argument.
     */
    private fun bindBiometryInfo() {
        val biometryType = powerAuthProxy.biometryType
        with(binding as ImageTextBinding) {
            imageView.setImageResource(biometryType.biometricIconRes())
            textFirst.text = getString(R.string.biometryFirstText, biometryType.biometricDescription(requireContext()))
            textSecond.text = getString(R.string.biometrySecondText, biometryType.biometricDescription(requireContext()))
            buttonFirst.text = getString(R.string.biometryButtonText, biometryType.biometricTitle(requireContext()))
        }
    }

    /**
     * Enrollment runs only on API 23 (M) and above. On older versions this method does nothing, so
     * dispatchFlowAction is never called for that password.
     */
    private fun enrollBiometry(password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometryType = powerAuthProxy.biometryType
            // Picks the enroll message the same way as the snackbar message: GENERIC, then FACE or
            // IRIS, then FINGERPRINT or NONE each get their own string.
            val enrollMessageId = when (biometryType) {
                BiometricType.GENERIC -> R.string.biometryGenericEnrollMessage
                BiometricType.FACE, BiometricType.IRIS -> R.string.biometryFaceEnrollMessage
                BiometricType.FINGERPRINT, BiometricType.NONE -> R.string.biometryFingerprintEnrollMessage
            }
            val enrollMessage = getString(enrollMessageId)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The coroutine runs in the fragment's lifecycle scope, not the view's, so it is
                // cancelled only when the fragment itself is destroyed.
                lifecycle.coroutineScope.launch {
                    val passwordPrompt = PasswordPrompt(
                        password = password,
                        context = requireContext(),
                        fragment = this@BiometryFragment,
                        title = getString(R.string.biometryPromptDescription, biometryType.biometricButtonText(requireContext())),
                        description = enrollMessage
                    )
                    // dispatchFlowAction runs only after createActivation returns; if it throws,
                    // the flow action is skipped.
                    powerAuthSDK.createActivation(passwordPrompt)
                    (viewModel as PinFlowViewModel).dispatchFlowAction()
                }
            }
        }
    }
}
