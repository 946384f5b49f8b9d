/*
 * Shows a bonus offer as a dialog the user cannot dismiss, with a banner and button labels taken
 * from the BonusViewModel state. View-model events handle every exit. A refresh closes the dialog,
 * a success closes it and opens the event's external link, and a message navigates to the event's
 * widget.
 */
package cz.garrimex.loterie.user.bonus.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth.tryNavigate
import app.bonus.banner.UserBonusImageLoader
import app.bonus.BonusViewModel
import app.res2.CoreConfiguration
import cz.garrimex.loterie.R
import app.ui.binding2.ButtonImageBinding
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import app.toolbar.openExternalLink

class UserBonusDialogFragment :
    BonusDialogFragmentBase(R.layout.dialog_user_bonus, BonusViewModel::class) {

    @Inject
    lateinit var configuration: CoreConfiguration

    /**
     * The loader is built lazily on first use inside the state observer, when requireContext and
     * the injected configuration are available.
     */
    private val imageLoader by lazy { UserBonusImageLoader(requireContext(), configuration) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do not dismiss the dialog; only the event handlers below
        // close it.
        isCancelable = false

        observeWithViewLifecycle(viewModel.refreshEvents) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle(viewModel.successEvents) { warning ->
            findNavController().popBackStackSafely()
            requireActivity().openExternalLink(warning)
        }
        observeWithViewLifecycle(viewModel.messageEvents) { cta ->
            findNavController().tryNavigate(cta.widget)
        }
        observeNonNull(viewModel.stateData) { bonus ->
            with(dataBinding as ButtonImageBinding) {
                imageLoader.loadInto(bonus.bannerUrl, imageView)
                // If the bonus has no button text (null), the default labels are used instead.
                buttonPrimary.text = bonus.buttonPositiveText ?: getString(R.string.bonusDefaultButtonPositive)
                buttonSecondary.text = bonus.buttonNegativeText ?: getString(R.string.bonusDefaultButtonNegative)
            }
        }
    }
}
