/*
 * Adapter for the number board that picks a holder from each item's amount: amount 1 items become
 * cube cells and amount 2 becomes the footer. On each bind, a cube cell restyles its background,
 * text shadow and text colour from the item's selection state.
 */
package app.lottery

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.layout.TextBindingBase
import app.res2.DrawableIds
import app.databinding.layout.ViewBindingBase
import app.res2.StringIds

class CubeAdapter : ItemAdapter<StakeItem>(LayoutIds.item_vsechno_nebo_nic_board_number, CubeDiffCallbacks) {
    /**
     * The amount doubles as the view type, so any amount other than 1 or 2 fails in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).amount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            1 -> CubeViewHolder(inflateBinding(parent, LayoutIds.item_vsechno_nebo_nic_board_number) as ViewBindingBase)
            2 -> FooterViewHolder(inflateBinding(parent, LayoutIds.item_vsechno_nebo_nic_board_generate_random) as TextBindingBase)
            else -> error("The viewType $viewType is not supported")
        }
    }

    inner class CubeViewHolder(binding: ViewBindingBase) :
        BindingViewHolder(binding) {
        override fun bind(item: Any) {
            // Cells are only created for amount 1, so every such item must be a NumberSelection or
            // this cast throws.
            val data = item as NumberSelection
            super.bind(data)

            (binding as ViewBindingBase).textView.apply {
                setBackgroundResource(
                    if (data.isSelected)
                        DrawableIds.bgCubeSelected
                    else
                        DrawableIds.bgCube
                )

                // Shadow radius 1 at offset 1,1; its colour follows the same selected or
                // unselected choice as the background and text.
                this.setShadowLayer(
                    1f,
                    1f,
                    1f,
                    ContextCompat.getColor(
                        this@CubeViewHolder.context,
                        if (data.isSelected)
                            ColorIds.colorPrimary
                        else
                            StringIds.colorShadowDefault
                    )
                )

                setTextColor(
                    ContextCompat.getColor(
                        this@CubeViewHolder.context,
                        if (data.isSelected)
                            ColorIds.colorText
                        else
                            StringIds.colorTextDefault
                    )
                )
            }
        }
    }

    /**
     * The footer holder adds nothing, so all binding comes from the base BindingViewHolder.
     */
    inner class FooterViewHolder(binding: TextBindingBase) :
        BindingViewHolder(binding)
}
