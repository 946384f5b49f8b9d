package cz.garrimex.loterie.user.passwordreset

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import core.R as CoreR
import cz.garrimex.loterie.user.model.enums.PinFlowType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.OtpBinding
import errors.ErrorCode
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import host.fragmentAccess
import app.password.OtpViewModel
import app.password.PasswordRuleAdapter
import password.ResetPasswordArgs
import password.setNavigationLink
import pin.openPinFlow
import res.R
import app.snackbar.makeSnackbar
import text.setSafeText

/**
 * Screen for entering the reset OTP and a new password; the phone number shown comes from the
 * navigation arguments.
 */
@AndroidEntryPoint
class ResetPasswordFragment :
    BaseBindingFragment<OtpBinding, OtpViewModel>(R.layout.fragment_reset_password, OtpViewModel::class) {

    private val args by navArgs<ResetPasswordArgs>()

    private fun bindViewModel() {
        observeNonNull(viewModel.passwordValidState) { validPassword ->
            val (icon, text) = when (validPassword) {
                true -> R.drawable.ic_check_16dp to R.string.strength_success
                else -> R.drawable.ic_alert_16dp to R.string.strength_hint
            }

            val iconDrawable = ContextCompat.getDrawable(requireContext(), icon)

            binding.textPasswordStrength.run {
                setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                setText(text)
            }
        }

        observeNonNull(viewModel.otpLiveData) { color ->
            binding.inputLayoutPassword.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(), color
                )
            )
        }

        // True continues into PIN setup for onboarding; false pops the whole reset graph, its
        // start destination included, off the back stack.
        observeWithViewLifecycle(viewModel.validationError) {
            if (it) {
                findNavController().openPinFlow(PinFlowType.ONBOARDING)
            } else {
                findNavController().popBackStack(R.id.password_reset_graph, true)
            }
        }

        observeWithViewLifecycle(viewModel.sendErrorState) {
            // Only these three codes get a dialog; any other code is ignored here.
            val msg = when (it) {
                ErrorCode.PASSWORD_RESET_SAME_AS_PREVIOUS -> R.string.error_same_password
                ErrorCode.EXPIRED_OTP -> R.string.error_otp_expired
                ErrorCode.INCORRECT_OTP -> R.string.error_incorrect_otp
                else -> null
            }
            // A null listener makes the positive button only dismiss the dialog.
            msg?.let { resId ->
                MaterialAlertDialogBuilder(
                    requireContext(),
                    CoreR.style.AlertDialogTheme
                ).setMessage(resId).setPositiveButton(R.string.action_hide, null).show()
            }
        }

        observeWithViewLifecycle(viewModel.finishState) {
            makeSnackbar(this, CoreR.string.password_changed).show()
        }

        // Empties the OTP field so the next code is typed from scratch.
        observeWithViewLifecycle(viewModel.firstErrorState) {
            binding.otpView.clear()
        }
    }

    private fun setupRecyclerView() {
        val adapter = PasswordRuleAdapter()
        binding.recyclerPasswordRules.run {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(requireContext())
        }
        // Observed after the adapter is attached, so the first list is shown as soon as it
        // arrives.
        observeNonNull(viewModel.rulesState) { rules ->
            adapter.submitList(rules)
        }
    }

    private fun setupViews() {
        fun createNavigationClickListener(): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If fragmentAccess is null, the tap does nothing.
                    fragmentAccess?.openContactSupport()
                }
            }
        }

        val clickSpan = createNavigationClickListener()
        binding.run {

            textOtpDescription.setSafeText(
                requireContext().getString(
                    R.string.enter_reset_password_subtitle,
                    args.phone
                )
            )

            // Every OTP entry change goes straight to the view model.
            otpView.onOtpEntryChanged = viewModel

            textContactSupport.setNavigationLink(clickSpan)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views and the adapter are set up before observers are bound, so no emission reaches a
        // view that is not configured yet.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        bindViewModel()
    }
}
