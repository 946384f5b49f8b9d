package cz.garrimex.loterie.user.bonus.dialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import auth.tryNavigate
import app.bonus.banner.UserBonusImageLoader
import app.di3.NavIds
import app.res2.CoreConfiguration
import cz.garrimex.loterie.user.R
import app.ui.binding2.ButtonImageBinding
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import toolbar.showMessage

class UserBonusDialogFragment :
    BonusDialogFragmentBase(R.layout.dialog_user_bonus, NavIds::class) {

    @Inject
    lateinit var configuration: CoreConfiguration

    /**
     * Lazy because the context and the injected configuration are not available at construction.
     * The loader is created on the first bonus emission.
     */
    private val imageLoader by lazy { UserBonusImageLoader(requireContext(), configuration) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can be closed only through view model events.
        setDismissible(false)

        observeWithViewLifecycle((viewModel as NavIds).dismissEvents) {
            findNavController().popBackStackSafely()
        }
        observeWithViewLifecycle((viewModel as NavIds).messageEvents) { warning ->
            findNavController().popBackStackSafely()
            showMessage(requireActivity(), warning)
        }
        observeWithViewLifecycle((viewModel as NavIds).navigationEvents) { cta ->
            findNavController().tryNavigate(cta.navigate)
        }
        observeNonNull((viewModel as NavIds).bonus) { bonus ->
            with(binding as ButtonImageBinding) {
                imageLoader.loadInto(bonus.bannerUrl, imageView)
                // A null text falls back to the default string.
                buttonPrimary.text = bonus.buttonPositiveText ?: getString(R.string.bonusDefaultButtonPositive)
                buttonSecondary.text = bonus.buttonNegativeText ?: getString(R.string.bonusDefaultButtonNegative)
            }
        }
    }
}
