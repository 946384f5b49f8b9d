/*
 * Shows each ObveNorCoin as a single icon in a list and picks the image from the coin's
 * FractionState. The adapter inflates a StatusIconBinding from the statusIcon layout for each
 * holder. The holder casts the bound data to ObveNorCoin and sets the icon. The diff callback
 * tells the list how to compare old and new items when the data is updated.
 */
package app.pelsalix

import android.view.ViewGroup
import adapter.BindingViewHolder
import adapter.ItemAdapter
import androidx.recyclerview.widget.DiffUtil
import app.obvenor.FractionIconIds
import app.obvenor.ObveNorLayoutIds
import app.res2.StringIds
import app.syndicate.fraction.FractionState
import app.syndicate.fraction.ObveNorCoin
import databinding.StatusIconBinding

class StatusIconAdapter : ItemAdapter<ObveNorCoin>(
    layoutId = ObveNorLayoutIds.statusIconItem,
    diffCallback = StatusDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        // The inflated binding is cast to StatusIconBinding so the holder can reach statusIcon.
        return StatusViewHolder(inflateBinding(parent) as StatusIconBinding)
    }

    inner class StatusViewHolder(binding: StatusIconBinding) :
        BindingViewHolder(binding) {
        override fun bind(data: Any) {
            // Throws ClassCastException if the data is not an ObveNorCoin.
            bindStatus(data as ObveNorCoin)
        }

        private fun bindStatus(data: ObveNorCoin) {
            // Passes the data to the base holder's bind before setting the icon.
            super.bind(data)

            // The when has no else branch, so adding a FractionState value breaks compilation
            // until it is mapped here.
            val iconRes = when(data.coinState) {
                FractionState.FULL -> FractionIconIds.FULL
                FractionState.EMPTY -> FractionIconIds.EMPTY
                FractionState.NONE -> StringIds.noneStateIcon
            }

            (binding as StatusIconBinding).statusIcon.setImageResource(iconRes)
        }
    }

    /**
     * Both checks use equals, so a coin whose fields change is treated as one item removed and
     * another added, not as an update in place.
     */
    private object StatusDiffCallback : DiffUtil.ItemCallback<ObveNorCoin>() {
        override fun areItemsTheSame(oldItem: ObveNorCoin, newItem: ObveNorCoin): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ObveNorCoin, newItem: ObveNorCoin): Boolean {
            return oldItem == newItem
        }
    }
}
