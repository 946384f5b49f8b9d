/*
 * Bottom sheet that sends the user on to one of two screens. The view model decides which one, and
 * the fragment only listens to its registration and loyalty redirect streams and navigates to the
 * matching action.
 */
package cz.garrimex.loterie.loyalty.redirect

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.loyalty.R
import databinding.FragmentLoyaltyRedirectBinding
import uiutils.NavigationUtils
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment

class LoyaltyRedirectFragment :
    BaseBottomSheetFragment<FragmentLoyaltyRedirectBinding, LoyaltyRedirectViewModel>(
        R.layout.fragment_loyalty_redirect,
        LoyaltyRedirectViewModel::class,
    ) {

    /**
     * Each stream maps to exactly one navigation action. The fragment itself holds no rule for
     * which one fires.
     */
    private fun observeRedirects() {
        observe(viewModel.registrationRedirect()) {
            NavigationUtils.navigateSafely(
                findNavController(),
                LoyaltyRedirectFragmentDirections.actionToLoyaltyRegistration(),
            )
        }

        observe(viewModel.loyaltyRedirect()) {
            NavigationUtils.navigateSafely(
                findNavController(),
                LoyaltyRedirectFragmentDirections.actionToLoyalty(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Redirects are wired only after the base bottom sheet has run its own onViewCreated.
        observeRedirects()
    }
}
