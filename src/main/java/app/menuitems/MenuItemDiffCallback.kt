/*
 * Items count as the same only when equal, so SoundToggleItem(true) and SoundToggleItem(false) are
 * different items. Contents match whenever both are the same kind.
 */
package app.menuitems

import androidx.recyclerview.widget.DiffUtil

object MenuItemDiffCallback: DiffUtil.ItemCallback<MenuItem>() {
    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean {
        return newItem.isSameKind(oldItem)
    }
}
