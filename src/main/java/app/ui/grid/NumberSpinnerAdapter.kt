/*
 * Adapts a list of BigDecimal amounts for a spinner. Both the dropdown rows and the selected view
 * format their amount with setAmountText, and the selected view also gets a label from a string
 * array picked by gameVariantOrdinal.
 */
package app.ui.grid

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.ViewIds
import java.math.BigDecimal
import ui.text.setAmountText

/**
 * Spinner adapter for amount choices.
 *
 * Both the selected and the dropdown views show the amount; the selected
 * view also shows the label for [gameVariantOrdinal].
 */
class NumberSpinnerAdapter(
    context: Context,
    items: List<BigDecimal>,
    private val gameVariantOrdinal: Int
) : ArrayAdapter<BigDecimal>(
    context,
    RawIds.spinnerItemLayout,
    ViewIds.amountText,
    items
) {
    init {
        setDropDownViewResource(RawIds.spinnerDropDownLayout)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates and binds the row from the layout set in init, and the amount text it
        // fills in is then overwritten with formatted text.
        val view = super.getDropDownView(position, convertView, parent)

        getItem(position)?.let { amount ->
            view.findViewById<TextView>(ViewIds.amountText)?.setAmountText(amount)
        }

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)

        getItem(position)?.let { amount ->
            val amountView = view.findViewById<TextView>(ViewIds.amountText)
            val labelView = view.findViewById<TextView>(ViewIds.labelText)

            // gameVariantOrdinal is one-based: an ordinal of 1 reads index 0, while 0 or a value
            // past the array's length throws.
            val gameOrder = view.context.resources.getStringArray(LayoutIds.positionLabels)[
                gameVariantOrdinal - 1
            ]

            labelView?.text = gameOrder
            amountView?.setAmountText(amount)
        }

        return view
    }
}
