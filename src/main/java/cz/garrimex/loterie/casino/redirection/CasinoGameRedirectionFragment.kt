package cz.garrimex.loterie.casino.redirection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.navigateSafely
import fo.observe
import xm.CasinoGameAction
import xm.CasinoGameRedirectionArgs
import xm.CasinoGameRedirectionViewModel

class CasinoGameRedirectionFragment : BaseFragment() {

    private val args: CasinoGameRedirectionArgs by navArgs()
    private val viewModel: CasinoGameRedirectionViewModel by viewModels()

    private fun navigateToCaldaVex() {
        val action = RedirectionDirections.toCaldaVex(
            CasinoIdMode(args.id, args.mode)
        )
        findNavController().navigateSafely(action)
    }

    private fun navigateToDetail() {
        val action = RedirectionDirections.toDetail(
            CasinoIdMode(args.id, args.mode)
        )
        findNavController().navigateSafely(action)
    }

    /**
     * Both actions pass the same id and mode from the navigation arguments, so only the
     * destination differs.
     */
    private fun handleAction(action: CasinoGameAction) {
        when (action) {
            CasinoGameAction.TO_DETAIL -> navigateToDetail()
            CasinoGameAction.AGE_WARNING -> navigateToCaldaVex()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigation here is driven only by actions the view model emits, handled in handleAction.
        observe(viewModel.navigationActions, ::handleAction)

    }

}
