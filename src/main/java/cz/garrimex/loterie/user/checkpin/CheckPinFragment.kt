/*
 * Asks for the current PIN and reacts to the view model's one-shot events. Success pops this
 * screen, and a wrong PIN shakes and clears the pin view. Other outcomes show a snackbar, and a
 * confirmed PIN moves on to the step chosen by the flowType argument. The pin view's listeners
 * feed each edit and each full entry into the view model, which answers only through the events
 * observed here.
 */
package cz.garrimex.loterie.user.checkpin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.R
import app.pin.CheckPinFragmentArgs
import app.pin.CheckPinViewModel
import app.snackbar.makeSnackbar
import app.ids.BindingIds
import app.ui.binding2.PinKeyboardBinding2
import cz.garrimex.loterie.user.model.enums.PinFlowType

class CheckPinFragment :
    CheckPinFragmentBase<PinKeyboardBinding2, CheckPinViewModel>(
        BindingIds.fragment_check_pin,
        CheckPinViewModel::class,
    ) {

    /**
     * Read lazily from the fragment's arguments; flowType decides where a confirmed PIN leads.
     */
    private val args: CheckPinFragmentArgs by navArgs()

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.getSuccessEvent()) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.getErrorEvent()) {
            binding.pinView.apply {
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                clearPin()
            }
        }
        observeWithViewLifecycle(viewModel.getFinishedEvent()) {
            makeSnackbar(R.string.info_text).show()
        }
        observeWithViewLifecycle(viewModel.getGenericErrorEvent()) {
            makeSnackbar(R.string.errorGeneric).show()
        }
        observeWithViewLifecycle(viewModel.getPinEvent()) { password ->
            val direction = when (args.flowType) {
                // ONBOARDING has no destination from this screen, so a PIN event in that flow
                // crashes with IllegalStateException.
                PinFlowType.ONBOARDING -> throw IllegalStateException("Not defined navigation destination")
                PinFlowType.CHANGE_PASSWORD -> {
                    CheckPinFragmentDirections.choosePinAction(
                        flowType = args.flowType,
                        oldPassword = password
                    )
                }

                PinFlowType.BIOMETRY -> CheckPinFragmentDirections.biometryAction(
                    password = password,
                    flowType = PinFlowType.BIOMETRY
                )
            }
            findNavController().navigateToDirections(direction)
        }
    }

    private fun setupPinKeyboard() {
        binding.keyboardView.apply {
            setBiometryVisibility(false)
            setupWithPinView(binding.pinView)
        }.run {
            binding.pinView.apply {
                // A complete entry goes to submitPin and every edit to onPinChanged.
                addOnPinEnteredListener { pin -> viewModel.submitPin(pin) }
                addOnPinChangedListener { pin -> viewModel.onPinChanged(pin) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, not onViewCreated, so it runs once per fragment instance rather than
        // each time the view is rebuilt.
        viewModel.checkAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupPinKeyboard()
    }
}
