package melvedor

import androidx.recyclerview.widget.DiffUtil
import lottery.melvedor.MelveDor

/**
 * Diff callback of the quick-bet rows (MelveDorAdapter names it so): the rows compare themselves.
 */
object DiffUtilItemCallback : DiffUtil.ItemCallback<MelveDor>() {
    override fun areItemsTheSame(oldItem: MelveDor, newItem: MelveDor) = oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: MelveDor, newItem: MelveDor) = oldItem.isContentSame(newItem)
}
