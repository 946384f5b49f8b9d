/*
 * Shows one NumberPicker row for each BoardNumbersPickerItem and reports every pick through
 * SelectionActions. Each holder binds the picker's range and current value from the item and shows
 * each number as a plural count string. Its label comes from SelectionLabels, chosen by the item's
 * input type and lottery. A change event passes on only the item's input type and the new value,
 * and the holder keeps no state of its own.
 */
package ticket.selection

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import android.widget.NumberPicker
import app.model.title.InputType
import app.resources.RawIds
import app.resources.StyleIds
import app.ui.NumberPickerBinding
import lottery.picker.BoardNumbersPickerItem

class SelectionAdapter(
    val pickerActions: SelectionActions
) : ItemAdapter<BoardNumbersPickerItem>(RawIds.selectionItem, SelectionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        SelectionViewHolder(inflateBinding(parent, RawIds.selectionItem) as NumberPickerBinding)

    inner class SelectionViewHolder(viewBinding: NumberPickerBinding) :
        BindingViewHolder(viewBinding) {

        private fun bindPicker(item: BoardNumbersPickerItem) {
            val picker = (binding as NumberPickerBinding).numberPicker
            picker.apply {
                // The value is set after min and max, since NumberPicker clamps it to whatever
                // range is current at that moment.
                maxValue = item.maxSelection
                minValue = item.minSelection
                value = item.currentSelection
                // Each shown number n is passed to the plural resource both as the quantity and as
                // the format argument.
                setFormatter(NumberPicker.Formatter {
                    return@Formatter picker.context.resources.getQuantityString(
                        StyleIds.pluralCount,
                        it,
                        it
                    )
                })
                // The listener captures this item; rebinding the holder replaces the listener, so
                // events then report the new item's input type.
                setOnValueChangedListener { numberPicker, oldValue, newValue ->
                    notifyValueChanged(
                        this@SelectionAdapter,
                        item,
                        numberPicker,
                        oldValue,
                        newValue
                    )
                }
            }
        }

        private fun notifyValueChanged(
            adapter: SelectionAdapter,
            item: BoardNumbersPickerItem,
            picker: NumberPicker, oldValue: Int, newValue: Int
        ) {
            adapter.pickerActions.onSelectionChanged(
                item.inputType,
                newValue
            )
        }

        private fun bindLabel(item: BoardNumbersPickerItem) {
            val label = (binding as NumberPickerBinding).labelView
            val labelText = SelectionLabels.getLabelRes(item.inputType, item.lotteryTag)
            label.text = label.context.getString(labelText)
        }

        // Items arrive untyped and are cast here, so any item that is not a BoardNumbersPickerItem
        // throws ClassCastException.
        override fun bind(item: Any) {
            bindData(item as BoardNumbersPickerItem)
        }

        fun bindData(data: BoardNumbersPickerItem) {
            bindPicker(data)
            bindLabel(data)
        }
    }

    /**
     * Implemented by the host to receive each new picker value, keyed by the row's input type.
     */
    interface SelectionActions {
        fun onSelectionChanged(inputType: InputType, selection: Int)
    }
}
