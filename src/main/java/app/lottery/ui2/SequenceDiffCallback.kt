/*
 * Matches rows only when the old and new items are equal and have equal state, then reports their
 * contents as unchanged, so a match never triggers a change rebind.
 */
package app.lottery.ui2

import androidx.recyclerview.widget.DiffUtil
import app.draw.model.TorlaLinNumbersItem

internal object SequenceDiffCallback : DiffUtil.ItemCallback<TorlaLinNumbersItem>() {
    override fun areItemsTheSame(
        oldItem: TorlaLinNumbersItem,
        newItem: TorlaLinNumbersItem,
    ): Boolean = oldItem == newItem && oldItem.state == newItem.state

    override fun areContentsTheSame(
        oldItem: TorlaLinNumbersItem,
        newItem: TorlaLinNumbersItem,
    ): Boolean = true
}
