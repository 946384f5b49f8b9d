/*
 * Base dialog that shows a board help header for a lottery tag chosen by the subclass, and closes
 * itself when its view model fires a navigation event. The tag is handed to LotteryInfoViewModel
 * in onCreate, before the view exists. The close path runs from that event through navigateBack to
 * a back-stack pop.
 */
package app.config2

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.formatNumberWithSpaces
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.resources.RawIds
import app.toolbar.ScopedBindingDialogFragment
import app.ui.DetailHeaderBinding
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.tagdrawables.LotteryTagDrawables

abstract class LotteryInfoFragment :
    ScopedBindingDialogFragment<LotteryInfoViewModel>(RawIds.dialog_board_help, LotteryInfoViewModel::class) {

    private val binding get() = dataBinding as DetailHeaderBinding

    abstract val lotteryTag: LotteryTag

    /**
     * Sets the view model's lateinit tag early, so nothing that reads it later finds it unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.tag = lotteryTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigation()

        // The header shows fixed sample values rather than anything derived from lotteryTag.
        binding.gridInclude.run {
            multiplierText.setText("6")
            prizeText.setText(25000L.formatNumberWithSpaces(requireContext()))
            // The prize colour always comes from the LANNORIA tag, whatever lotteryTag is.
            prizeText.setTextColor(
                LotteryTagDrawables.getTagTextColor(
                    requireContext(),
                    LotteryTag.LANNORIA
                )
            )
        }
    }

    private fun observeNavigation() {
        observeWithViewLifecycle(viewModel.navigationEvent, ::navigateBack)
    }

    private fun navigateBack(unit: Unit) {
        findNavController().popBackStackSafely()
    }
}
