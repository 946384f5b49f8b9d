/*
 * Runs the password reset screen, where the user enters a one-time code sent to a phone number
 * along with a new password. onViewCreated fills in the static views and wires the code entry to
 * OtpViewModel, then sets up the password rule list, and then observes the view model to update
 * the hint, the code box colour, error dialogs, the snackbar and navigation.
 */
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
import app.ids.BindingIds
import app.consent3.SsoErrorCode as ErrorCode
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.config.provider.getWinCheckHost
import app.password.OtpViewModel
import app.password.PasswordRuleAdapter
import app.password.LinkSpanHelper
import app.password.OtpArgs as ResetPasswordArgs
import app.auth.navigateToPinFlow
import res.R
import app.snackbar.makeSnackbar

@AndroidEntryPoint
class ResetPasswordFragment :
    ResetPasswordFragmentBase<OtpBinding, OtpViewModel>(BindingIds.fragment_password_reset, OtpViewModel::class) {

    private val args by navArgs<ResetPasswordArgs>()

    private fun bindViewModel() {
        observeNonNull(viewModel.getPasswordValidState()) { validPassword ->
            val (icon, text) = when (validPassword) {
                true -> R.drawable.ic_check_16dp to R.string.strength_success
                else -> R.drawable.ic_alert_16dp to R.string.strength_hint
            }

            val iconDrawable = ContextCompat.getDrawable(requireContext(), icon)

            binding.infoText.run {
                setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                setText(text)
            }
        }

        // The emitted value is a color resource ID, so it is resolved against the current context
        // before it becomes the box stroke.
        observeNonNull(viewModel.getOtpLiveData()) { color ->
            binding.codeLayout.setBoxStrokeColor(
                ContextCompat.getColor(
                    requireContext(), color
                )
            )
        }

        observeWithViewLifecycle(viewModel.getValidationError()) {
            // True leads into the PIN onboarding flow; false pops the back stack up to and
            // including password_reset_graph, leaving the whole reset flow.
            if (it) {
                findNavController().navigateToPinFlow(PinFlowType.ONBOARDING)
            } else {
                findNavController().popBackStack(R.id.password_reset_graph, true)
            }
        }

        observeWithViewLifecycle(viewModel.getSendErrorState()) {
            // Only three error codes map to a message; any other code gives null, and no dialog is
            // shown.
            val msg = when (it) {
                ErrorCode.PASSWORD_RESET_SAME_AS_PREVIOUS -> R.string.error_same_password
                ErrorCode.EXPIRED_OTP -> R.string.otpExpiredMessage
                ErrorCode.INCORRECT_OTP -> R.string.otpIncorrectMessage
                else -> null
            }
            // The hide button has no listener, so pressing it only dismisses the dialog.
            msg?.let { resId ->
                MaterialAlertDialogBuilder(
                    requireContext(),
                    CoreR.style.AlertDialogTheme
                ).setMessage(resId).setPositiveButton(R.string.action_hide, null).show()
            }
        }

        observeWithViewLifecycle(viewModel.getFinishState()) {
            makeSnackbar(CoreR.string.password_changed).show()
        }

        observeWithViewLifecycle(viewModel.getFirstErrorState()) {
            binding.otpEntry.clearOtp()
        }
    }

    private fun setupRecyclerView() {
        // The adapter is attached before the rules are observed, so each emitted list goes to the
        // adapter already on screen.
        val adapter = PasswordRuleAdapter()
        binding.resultList.run {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(requireContext())
        }
        observeNonNull(viewModel.getRulesState()) { rules ->
            adapter.submitList(rules)
        }
    }

    private fun setupViews() {
        // The span opens support through the host returned by getWinCheckHost; when that is null,
        // a click does nothing.
        fun createNavigationClickListener(): ClickableSpan {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getWinCheckHost()?.openSupport()
                }
            }
        }

        val clickSpan = createNavigationClickListener()
        binding.run {

            subtitleText.setText(
                requireContext().getString(
                    R.string.enter_reset_password_subtitle,
                    args.phone
                )
            )

            // The view model receives the entry's change callbacks, which is how the typed code
            // reaches it.
            otpEntry.onOtpEntryChanged = viewModel

            LinkSpanHelper.applyLinkSpan(titleText, clickSpan)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are prepared before the observers are registered, so observer callbacks find the
        // bound views and adapter ready.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        bindViewModel()
    }
}
