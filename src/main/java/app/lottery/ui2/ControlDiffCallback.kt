package app.lottery.ui2

import androidx.recyclerview.widget.DiffUtil
import app.lottery.guide.ControlState

/**
 * The detail's guide controls (how to play, draw video): equal states are the same row.
 */
internal object ControlDiffCallback : DiffUtil.ItemCallback<ControlState>() {
    override fun areItemsTheSame(oldItem: ControlState, newItem: ControlState): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ControlState, newItem: ControlState): Boolean = oldItem == newItem
}
