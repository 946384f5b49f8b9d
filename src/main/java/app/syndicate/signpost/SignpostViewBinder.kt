package app.syndicate.signpost

import android.view.View
import app.ui.binding4.SignpostLayoutBinding

internal class SignpostViewBinder(
    binding: SignpostLayoutBinding,
    signpostDelegate: LotteryTagSource
) {

    /**
     * Wires the buttons to the delegate once, when the binder is created.
     */
    init {
        // Layout expressions read state from this delegate.
        binding.delegate = signpostDelegate
        binding.previousButton.setOnClickListener {
            onPreviousClicked(signpostDelegate, it)
        }
        // The new-syndicate pair (Eurojackpot left, Sportka right) lives in the nested pair layout,
        // not the root binding.
        with(binding.pairLayout) {
            leftLayout.setOnClickListener {
                onHelpClicked(
                    signpostDelegate,
                    it
                )
            }
            rightLayout.setOnClickListener {
                onNextClicked(
                    signpostDelegate,
                    it
                )
            }
        }
    }

    /**
     * The left column maps to onDone, the right to onTagSelectionChanged, Previous to
     * onGameSelectionChanged.
     */
    private fun onHelpClicked(delegate: LotteryTagSource, view: View) = delegate.onDone()

    private fun onNextClicked(delegate: LotteryTagSource, view: View) =
        delegate.onTagSelectionChanged()

    private fun onPreviousClicked(delegate: LotteryTagSource, view: View) =
        delegate.onGameSelectionChanged()
}
