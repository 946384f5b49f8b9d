/*
 * Shows MenuItem entries as image cards, each with an icon and a label chosen by the item's type.
 * The view holder casts the bound item to MenuItem and lets the base class bind it. It then sets
 * both views from the two resource lookups. For a SoundToggleItem, both lookups follow its
 * isTurnedOn flag.
 */
package app.menuitems

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.layout.ImageCardBindingBase
import app.lottery.LayoutIds
import app.lottery.R

internal class MenuItemAdapter(): ItemAdapter<MenuItem>(LayoutIds.item_vsechno_nebo_nic_game_menu, MenuItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The inflated binding is cast to ImageCardBindingBase, so the layout given to ItemAdapter
        // must produce that binding type or this throws.
        return ItemViewHolder(inflateBinding(parent) as ImageCardBindingBase)
    }

    inner class ItemViewHolder(binding: ImageCardBindingBase) : BindingViewHolder(binding) {
        @DrawableRes
        private fun MenuItem.iconResId(): Int {
            // A value-returning when with no else must cover every MenuItem type. Adding a new
            // item type therefore needs a branch here and in labelResId before it compiles.
            return when(this) {
                is DepositItem -> R.drawable.ic_menu_deposit
                is HistoryItem -> R.drawable.ic_menu_history
                is HowToPlayItem -> R.drawable.ic_menu_how_to_play
                is TableOfWinningsItem -> R.drawable.ic_menu_table_of_winnings
                is CalleFenItem -> R.drawable.ic_menu_repeat_bet
                is SoundToggleItem -> {
                    when {
                        isTurnedOn -> R.drawable.ic_menu_sound_on
                        !isTurnedOn -> R.drawable.ic_menu_sound_off
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        @StringRes
        private fun MenuItem.labelResId(): Int {
            return when(this) {
                is DepositItem -> R.string.menu_deposit
                is HistoryItem -> R.string.menu_history
                is HowToPlayItem -> R.string.menu_how_to_play
                is TableOfWinningsItem -> R.string.menu_table_of_winnings
                is CalleFenItem -> R.string.menu_repeat_bet
                is SoundToggleItem -> {
                    when {
                        isTurnedOn -> R.string.menu_sound_on
                        !isTurnedOn -> R.string.menu_sound_off
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        override fun bind(item: Any) {
            // Anything other than a MenuItem makes this cast throw ClassCastException.
            item as MenuItem
            bindItem(item)
        }

        fun bindItem(data: MenuItem) {
            super.bind(data)
            val binding = binding as ImageCardBindingBase
            with(binding) {
                imageView.setImageResource(data.iconResId())
                // The label is resolved through context on every bind, so it reflects the
                // resources current at that time.
                textView.text = context.getString(data.labelResId())
            }
        }
    }
}
