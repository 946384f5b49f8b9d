/*
 * Shows a bet's details in a bottom sheet that opens fully expanded. The theme is set in onCreate,
 * and onViewCreated then blurs the background, binds the number grid and subscribes to the view
 * model. Each observed stream fills one text: the duration sets the pluralised title, the stake
 * sets the formatted subtitle and the column type sets the footer. A dismiss event pops the
 * navigation back stack, so the view model, not this fragment, decides when the sheet closes.
 */
package cz.garrimex.loterie.weltator.brilero

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.databinding.layout.ResultsBinding
import app.defaults.format
import app.defaults.fromHtmlText
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.defaults.setDialogBlurRadius
import app.lottery.LayoutIds
import app.lottery.PluralIds
import app.lottery.StringIds
import app.lottery.bindGrid
import app.res2.StyleIds
import app.res2.ThemeIds
import bet.detail.BrileRoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint
class WeltaTorBrileRoDialog(
) : BrileRoDialogBase<ResultsBinding, BrileRoViewModel>(LayoutIds.dialog_vsechno_nebo_nic_bet_detail, BrileRoViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate rather than onViewCreated.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDialogBlurRadius()
        setupBoard()
        // Subscriptions use the view lifecycle helpers, so they stop when the view is destroyed
        // and are bound again if it is recreated.
        bindObservers()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bindObservers() = with(viewModel) {
        observeNonNull(duration, ::showQuantity)
        observeNonNull(stake, ::showStake)
        observeNonNull(columnType, ::showNumber)
        observeWithViewLifecycle(dismissEvent, ::dismissDialog)
    }

    private fun showQuantity(duration: Int) {
        // The duration both picks the plural form and fills the placeholder; for example 1 selects
        // the singular string and inserts 1.
        binding.titleText.text = resources.getQuantityString(PluralIds.bet_detail_duration, duration, duration).fromHtmlText()
    }

    private fun showStake(stake: BigDecimal) {
        // The stake is formatted with the price text style before it goes into the HTML string
        // resource.
        val formattedPrice = stake.format(requireContext(), StyleIds.price_text)
        binding.subtitleText.text = getString(StringIds.bet_detail_stake, formattedPrice).fromHtmlText()
    }

    private fun showNumber(columnType: Int) {
        binding.footerText.text = getString(StringIds.bet_detail_number, columnType)
    }

    /**
     * The Unit parameter matches the event's type, so this method can be passed as a reference to
     * observeWithViewLifecycle.
     */
    private fun dismissDialog(unit: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun setupBoard() = with(binding.recyclerView) {
        bindGrid(this@WeltaTorBrileRoDialog, viewModel)
    }
}
