package melvedor

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.R
import app.binding.ImageTextBinding
import app.text.showText

/**
 * Each item is one plain string of info text, diffed by string content.
 */
class MelveDorRowAdapter : ItemAdapter(R.layout.quick_bet_item_row, DiffUtilStringCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoTextViewHolder {
        return InfoTextViewHolder(inflateBinding(parent))
    }

    inner class InfoTextViewHolder(viewDataBinding: ImageTextBinding) : BindingViewHolder(viewDataBinding) {

        override fun bind(data: Any) = bindText(data as String)

        fun bindText(data: String) {
            super.bind(data)
            (binding as ImageTextBinding).textMelveDorInfo.showText(data)
        }

    }

}
