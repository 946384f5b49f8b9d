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
        // Help and Next live in the nested pair layout, not the root binding.
        with(binding.pairLayout) {
            helpButton.setOnClickListener {
                onHelpClicked(
                    signpostDelegate,
                    it
                )
            }
            nextButton.setOnClickListener {
                onNextClicked(
                    signpostDelegate,
                    it
                )
            }
        }
    }

    /**
     * Help maps to onDone, Next to onTagSelectionChanged, Previous to onGameSelectionChanged.
     */
    private fun onHelpClicked(delegate: LotteryTagSource, view: View) = delegate.onDone()

    private fun onNextClicked(delegate: LotteryTagSource, view: View) =
        delegate.onTagSelectionChanged()

    private fun onPreviousClicked(delegate: LotteryTagSource, view: View) =
        delegate.onGameSelectionChanged()
}
