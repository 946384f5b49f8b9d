/*
 * Turns item type ids into layout ids, and layout ids into view holders, for PrizeListAdapter. The
 * adapter first calls viewTypeMapper on a slot's id to get a layout id, which RecyclerView hands
 * back to onCreateViewHolder. That id is inflated and then passed to createViewHolder to choose
 * the holder class. Both tables list the same fifteen layouts, so a new row type needs an entry in
 * each, or one of them will throw.
 */
package lottery.list

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import app.listeners3.ActionCardViewHolder
import app.listeners3.AmountViewHolder
import app.listeners3.BannerViewHolder
import app.listeners3.ChipListViewHolder
import app.listeners3.DateViewHolder
import app.listeners3.DrawnNumbersViewHolder
import app.listeners3.EmptyViewHolder
import app.listeners3.EvenOddViewHolder
import app.listeners3.FirstNumberViewHolder
import app.listeners3.HeaderViewHolder
import app.listeners3.ListItemsViewHolder
import app.listeners3.PlanViewHolder
import app.listeners3.SpecialPrizeViewHolder
import app.listeners3.StatusViewHolder
import app.listeners3.TagViewHolder
import app.listeners3.TimeListener
import app.results.di.LayoutRes

object ViewHolderFactory {

    // Maps an item's type id to the layout that serves as its view type.
    val viewTypeMapper: (Int) -> Int = {
        when (it) {
            // Ids run from 100 to 115, but 105 has no entry and throws like any other unlisted id.
            // For example, 104 yields itemSpecialPrize, which createViewHolder turns into a
            // SpecialPrizeViewHolder.
            100 -> LayoutRes.itemDate
            101 -> LayoutRes.itemTag
            102 -> LayoutRes.itemChipList
            103 -> LayoutRes.itemPlan
            104 -> LayoutRes.itemSpecialPrize
            106 -> LayoutRes.itemHeader
            107 -> LayoutRes.itemEmpty
            108 -> LayoutRes.itemAmount
            109 -> LayoutRes.itemPrizeStatus
            110 -> LayoutRes.itemActionCard
            111 -> LayoutRes.itemListItems
            112 -> LayoutRes.itemFirstNumber
            113 -> LayoutRes.itemEvenOdd
            114 -> LayoutRes.itemDrawnNumbers
            115 -> LayoutRes.itemBanner
            else -> throw IllegalStateException("Unknown view type: $it}")
        }
    }

    /**
     * Most holders need only the binding, and each extra parameter is used only by the branches
     * that need it. onItemClick may be null when no click handler was set.
     */
    fun createViewHolder(
        viewType: Int,
        binding: ViewDataBinding,
        viewPool: RecycledViewPool,
        specialPrizeClickListener: TimeListener,
        onItemClick: ((Any) -> Unit)? = null
    ): BindingViewHolder {
        return when (viewType) {
            LayoutRes.itemDate -> {
                DateViewHolder(binding)
            }
            // This branch gets the same pool instance as the drawn-numbers branch, so the two
            // share whatever views they put in it.
            LayoutRes.itemChipList -> {
                ChipListViewHolder(
                    binding = binding,
                    recycledViewPool = viewPool
                )
            }
            LayoutRes.itemTag -> {
                TagViewHolder(binding)
            }
            LayoutRes.itemHeader -> {
                HeaderViewHolder(binding)
            }
            LayoutRes.itemEmpty -> {
                EmptyViewHolder(binding)
            }
            LayoutRes.itemPlan -> {
                PlanViewHolder(binding)
            }
            LayoutRes.itemListItems -> {
                ListItemsViewHolder(binding)
            }
            LayoutRes.itemAmount -> {
                AmountViewHolder(binding)
            }
            LayoutRes.itemPrizeStatus -> {
                StatusViewHolder(binding)
            }
            // onItemClick is forwarded as it is, so a null here reaches the holder unchanged.
            LayoutRes.itemActionCard -> {
                ActionCardViewHolder(
                    binding = binding,
                    onClick = onItemClick
                )
            }
            LayoutRes.itemFirstNumber -> {
                FirstNumberViewHolder(binding)
            }
            LayoutRes.itemEvenOdd -> {
                EvenOddViewHolder(binding)
            }
            LayoutRes.itemDrawnNumbers -> {
                DrawnNumbersViewHolder(
                    binding = binding,
                    recycledViewPool = viewPool
                )
            }
            LayoutRes.itemBanner -> {
                BannerViewHolder(binding)
            }
            LayoutRes.itemSpecialPrize -> {
                SpecialPrizeViewHolder(
                    binding = binding,
                    clickListener = specialPrizeClickListener,
                )
            }
            else -> {
                // This is reached when a view type did not come from viewTypeMapper, or when a
                // layout was mapped without a branch here.
                throw IllegalStateException("Unknown viewType: $viewType")
            }
        }
    }
}
