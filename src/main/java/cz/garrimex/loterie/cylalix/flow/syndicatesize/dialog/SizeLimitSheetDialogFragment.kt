package cz.garrimex.loterie.cylalix.flow.syndicatesize.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.cylalix.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.ButtonRowBinding
import app.defaults.navigateSafely
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.syndicate6.ActionViewModel
import app.syndicate6.SizeLimitSheetDialogFragmentArgs

/**
 * Bottom-sheet dialog titled from the label in its navigation arguments; it either pops itself or
 * moves on to the cylalix destination.
 */
@AndroidEntryPoint
class SizeLimitSheetDialogFragment : BaseDialogFragment<ButtonRowBinding, ActionViewModel>(
    bindingId = R.layout.dialog_size_limit,
    viewModelClass = ActionViewModel::class
) {

    private val args: SizeLimitSheetDialogFragmentArgs by navArgs<SizeLimitSheetDialogFragmentArgs>()

    /** The sheet's dialog: a bottom sheet, which onViewCreated expands. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    /**
     * The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
     * ClassCastException here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        observeEvents()
        bindLabel()
    }

    private fun bindLabel() {
        binding.apply {
            args.size.label.let {
                // The label fills both format arguments of the title string, so it appears twice.
                titleView.text = getString(R.string.size_limit_title, it, it)
            }
        }
    }

    private fun observeEvents() = viewModel.run {
        observeWithViewLifecycle(dismissEvent) { popBack() }
        observeWithViewLifecycle(dialogEvent) { navigateToSettings() }
    }

    private fun popBack() = findNavController().popBackStackSafely()

    /**
     * Inclusive is false, so the start destination stays on the back stack and the cylalix
     * screen lands directly above it.
     */
    private fun navigateToSettings() {
        // Pops everything above the graph's start destination before navigating
        val options = NavOptions.Builder()
            .setPopUpTo(findNavController().graph.startDestinationId, false)
            .build()

        findNavController().navigateSafely(
            R.id.action_to_cylalix,
            navOptions = options
        )
    }
}
