/*
 * Lets the user pick a new PIN and type it again to validate it, driven by events from
 * ChoosePinViewModel. The flow type and the optional old password from the navigation arguments
 * are handed to the view model in onCreate, before any view exists. After that, the pin view's
 * listeners feed each edit and each complete PIN in. The observers turn the answers into a
 * transition between the choose and validate states, a shake and reset, a snackbar, or navigation
 * to biometry or success. Both a back press and closeEvent end in redirectToOnboardingIfNeeded.
 */
package cz.garrimex.loterie.user.choosepin

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.redirectToOnboardingIfNeeded
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.ids.BindingIds
import app.ids.R
import app.pin2.ChoosePinFragmentArgs
import app.pin2.ChoosePinViewModel
import app.snackbar.makeSnackbar
import app.ui.binding2.MotionPinBinding
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.user.model.enums.ChoosePinTitle

class ChoosePinFragment :
    ChoosePinFragmentBase<MotionPinBinding, ChoosePinViewModel>(
        BindingIds.fragment_choose_pin,
        ChoosePinViewModel::class,
    ) {
    private val args: ChoosePinFragmentArgs by navArgs()

    private fun setupBackHandler() {
        // Bound to this fragment's lifecycle, so the callback is removed with it. Back runs
        // redirectToOnboardingIfNeeded instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            redirectToOnboardingIfNeeded()
        }
    }

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.closeEvent) {
            redirectToOnboardingIfNeeded()
        }

        observeNonNull(viewModel.title) {
            when (it) {
                ChoosePinTitle.CHOOSE -> binding.motionLayout.transitionToStart()
                ChoosePinTitle.VALIDATE -> binding.motionLayout.transitionToEnd()
                // A null title leaves the motion layout where it already is.
                null -> Unit
            }
        }

        observeWithViewLifecycle(viewModel.passwordChangedEvent) {
            makeSnackbar(R.string.password_changed_text, Snackbar.LENGTH_LONG).show()
        }

        // The shake plays only when the Boolean is true, but the pin is cleared in both cases, so
        // the next entry always starts from empty.
        observeWithViewLifecycle(viewModel.strongPinEvent) { weakPin ->
            if (weakPin) {
                binding.pinView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            }
            binding.pinView.clearPin()
        }

        observeWithViewLifecycle(viewModel.pinConfirmedEvent) {
            // it is the confirmed PIN text, and flowType is passed on unchanged from this screen's
            // own arguments.
            findNavController().navigateToDirections(
                ChoosePinFragmentDirections.toBiometry(
                    password = it,
                    flowType = args.flowType
                )
            )
        }

        observeWithViewLifecycle(viewModel.weakPinEvent) {
            findNavController().navigateToDirections(ChoosePinFragmentDirections.toSuccess())
        }

        // The dialog at pin_answer_dialog hands back its Boolean under KEY_ANSWER through the back
        // stack, and the answer goes straight to the view model.
        observeBackStackResult<Boolean>(R.id.pin_answer_dialog, "KEY_ANSWER") { strongPin ->
            viewModel.onStrongPinAnswered(strongPin)
        }
    }

    private fun setupKeyboard() {
        binding.keyboardView.apply {
            setBiometryVisibility(false)
            setupWithPinView(binding.pinView)
        }.run {
            binding.pinView.apply {
                addOnPinEnteredListener { pin -> viewModel.onPinEntered(pin) }
                addOnPinChangedListener { pin -> viewModel.onPinTextChanged(pin) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setup(
            flowType = args.flowType,
            oldPassword = args.oldPassword
        )
        setupBackHandler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupKeyboard()
    }

    companion object {
        const val MAX_PIN_LENGTH = 8
    }
}
