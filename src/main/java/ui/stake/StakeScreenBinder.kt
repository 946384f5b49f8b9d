/*
 * Wires a bet form view model to a fragment: each view-model event is observed with the view
 * lifecycle and turned into a snackbar or a navigation that a BetActionRouter builds for the given
 * skin. Results returned through the back stack under two keys are fed back into the view model.
 * bind must run while the fragment's nav controller has a current destination, since both
 * back-stack observers read its id with a non-null assertion and would throw otherwise.
 */
package ui.stake

import androidx.navigation.fragment.findNavController
import app.astro2.BetActionRouter
import app.astro2.BetFormViewModel
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeWithViewLifecycle
import app.ids.Constants
import app.snackbar.makeSnackbar
import app.toolbar.BindingFragment
import app.zodiac.ZodiacWidgetType
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

abstract class StakeScreenBinder {

    companion object {

        /**
         * Written as an extension so the observers and navigation use the fragment's lifecycle and
         * nav controller; the one router built here is shared by the four router-based navigation
         * handlers.
         */
        fun BindingFragment<*, *>.bind(
            viewModel: BetFormViewModel,
            skin: ZodiacWidgetType,
        ) {
            val actionRouter = BetActionRouter(skin)

            observeWithViewLifecycle(viewModel.loginRequiredEvent) {
                showNotice(it)
            }
            observeWithViewLifecycle(viewModel.navigationEvent) {
                navigateStake(actionRouter, it)
            }
            // Error text is not shown on this screen; it is passed to a bet result destination
            // built by the router.
            observeWithViewLifecycle(viewModel.errorMessage) {
                navigateForText(actionRouter, it)
            }
            // The confirm event's stake and duration are handed to a bottom sheet destination
            // built by the router.
            observeWithViewLifecycle(viewModel.confirmEvent) {
                navigateForDuration(actionRouter, it)
            }
            observeWithViewLifecycle(viewModel.submitEvent) {
                navigateDefault(actionRouter, it)
            }
            // Results are scoped to this skin's back stack entry. The key must match the one the
            // returning screen sets.
            observeBackStackResult<StakeAndDuration>(
                destinationId = findNavController().currentDestination!!.id,
                key = "KEY_STAKE_DURATION"
            ) {
                // Save the stake and duration chosen on the previous screen.
                saveDuration(viewModel, it)
            }

            // Any Boolean returned under KEY_PLACE_BET triggers a confirmation message fetch;
            // savePlaceBet ignores whether the value is true or false.
            observeBackStackResult<Boolean>(
                destinationId = findNavController().currentDestination!!.id,
                key = "KEY_PLACE_BET"
            ) {
                savePlaceBet(viewModel, it)
            }

        }

        /**
         * Shows the login-required snackbar, then leaves for the home destination; the Unit
         * payload only marks that the event fired.
         */
        private fun BindingFragment<*, *>.showNotice(unit: Unit) {
            makeSnackbar(
                cz.garrimex.loterie.R.string.quick_bet_login_required
            ).show()
            findNavController().navigateSafely(Constants.HOME)
        }

        private fun BindingFragment<*, *>.navigateStake(
            router: BetActionRouter,
            unit: Unit,
        ) {
            val directions = router.createAction()
            findNavController().navigateToDirections(directions)
        }

        private fun BindingFragment<*, *>.navigateForText(
            router: BetActionRouter,
            text: String,
        ) {
            val directions = router.createBetResultAction(text)
            findNavController().navigateToDirections(directions)
        }

        private fun BindingFragment<*, *>.navigateForDuration(
            router: BetActionRouter,
            duration: StakeAndDuration,
        ) {
            val directions = router.createBottomSheetAction(duration)
            findNavController().navigateToDirections(directions)
        }

        private fun BindingFragment<*, *>.navigateDefault(
            router: BetActionRouter,
            unit: Unit,
        ) {
            val directions = router.createCloseAction()
            findNavController().navigateToDirections(directions)
        }

        private fun saveDuration(
            viewModel: BetFormViewModel,
            duration: StakeAndDuration,
        ) {
            viewModel.setStakeAndDuration(duration)
        }

        private fun savePlaceBet(
            viewModel: BetFormViewModel,
            b: Boolean,
        ) {
            viewModel.fetchConfirmationMessage()
        }

    }
}
