/*
 * Shows a list of plain strings, one row per string, as the nested list inside type 1 rows of
 * MelveDorAdapter.
 */
package melvedor

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.navigation3.LayoutIds
import app.binding.ImageTextBinding
import app.lottery.ui2.SortingMode

class MelveDorRowAdapter : ItemAdapter<String>(LayoutIds.item_quick_bet_row, SortingMode) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoTextViewHolder {
        // viewType is ignored, so every row is inflated the same way and holds an
        // ImageTextBinding.
        return InfoTextViewHolder(inflateBinding(parent) as ImageTextBinding)
    }

    inner class InfoTextViewHolder(viewDataBinding: ImageTextBinding) : BindingViewHolder(viewDataBinding) {

        override fun bind(data: Any) = bindText(data as String)

        fun bindText(data: String) {
            super.bind(data)
            (binding as ImageTextBinding).title.text = data
        }

    }

}
