/*
 * Shows bet items in three row kinds chosen from each item's viewType: a header with a confirm
 * button, a plain card, and a footer with an image button. Header and footer buttons share the
 * single clickAction, read at bind time.
 */
package app.tickets

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.binding.GuidelineCardBinding
import app.binding.SimpleDialogBinding
import app.navigation3.LayoutIds
import app.itemlist.ItemDiffCallback
import app.resources.RawIds
import app.ui.ImageButtonBinding
import bet.items.BetItemBase
import bet.items.FooterItem
import bet.items.HeaderItem
import ticket.items.ItemModel

class SummaryAdapter : ItemAdapter<ItemModel>(LayoutIds.item_my_favourite_bet, ItemDiffCallback) {

   inner class TypeOneViewHolder(viewBinding: SimpleDialogBinding) : BindingViewHolder(viewBinding) {

      override fun bind(data: Any) {
         // Type-1 rows must carry a HeaderItem, or this cast throws.
         bindHeader(data as HeaderItem)
      }

      fun bindHeader(data: HeaderItem) {
         super.bind(data)
         val simpleDialog = binding as SimpleDialogBinding
         // The click action is captured when the item is bound
         this@SummaryAdapter.clickAction?.let { function -> simpleDialog.confirmButton.setOnClickListener { function() } }
      }
   }

   inner class TypeTwoViewHolder(viewBinding: GuidelineCardBinding) : BindingViewHolder(viewBinding)

   inner class TypeThreeViewHolder(viewBinding: ImageButtonBinding) : BindingViewHolder(viewBinding) {

      override fun bind(data: Any) {
         bindFooter(data as FooterItem)
      }

      fun bindFooter(data: FooterItem) {
         super.bind(data)
         val imageButton = binding as ImageButtonBinding
         // The click action is captured when the item is bound
         this@SummaryAdapter.clickAction?.let { function -> imageButton.button.setOnClickListener { function() } }
      }
   }

   /**
    * When null, no listener is attached, and a recycled header or footer keeps any listener an
    * earlier bind gave it.
    */
   var clickAction: (() -> Unit)? = null

   override fun getItemViewType(position: Int): Int {
      // Every item must be a BetItemBase whose viewType is 1, 2 or 3.
      return (getItem(position) as BetItemBase).viewType
   }

   override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
   ): BindingViewHolder {

      // Any other view type fails with IllegalStateException from error().
      return when (viewType) {
         1 -> TypeOneViewHolder(inflateBinding(parent, LayoutIds.item_my_favourite_bet_header) as SimpleDialogBinding)
         2 -> TypeTwoViewHolder(inflateBinding(parent, LayoutIds.item_my_favourite_bet) as GuidelineCardBinding)
         3 -> TypeThreeViewHolder(inflateBinding(parent, RawIds.item_empty_filter) as ImageButtonBinding)
         else -> error("ViewType: $viewType not supported")
      }
   }
}
