/*
 * Shows each PasswordRequirementItem as one row with an icon, a text and a text color, each picked
 * by whether the rule is satisfied. The adapter uses a single view type. It inflates a
 * RuleItemBinding for it and hands that to RuleViewHolder, whose bind casts the item and fills the
 * row. Diffing compares items by equality, both for identity and for contents.
 */
package app.password

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ids.AppResources
import app.ids.BindingIds
import app.homepage.IconIds
import app.res2.StringIds
import app.ui.binding2.RuleItemBinding
import app.text.ColorUtils
import password.rules.PasswordRequirementItem
import password.rules.PasswordRule

class PasswordRuleAdapter : ItemAdapter<PasswordRequirementItem>(BindingIds.item_password_requirement, ItemDiffCallback) {

    /**
     * Every position reports the same type, matching the one layout that onCreateViewHolder
     * inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return BindingIds.item_password_requirement
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // The cast succeeds only if the inflated layout's binding is a RuleItemBinding.
        val binding = inflateBinding(parent, BindingIds.item_password_requirement) as RuleItemBinding
        return RuleViewHolder(binding)
    }

    private class RuleViewHolder(binding: RuleItemBinding) : BindingViewHolder(binding) {
        private val binding2: RuleItemBinding = binding

        override fun bind(item: Any) {
            this.bindRule(item as PasswordRequirementItem)
        }

        fun bindRule(item: PasswordRequirementItem) {
            // The base holder's bind runs before the icon and text are set here.
            super.bind(item)
            binding2.ruleIcon.setImageResource(
                if (item.isSatisfied) IconIds.ruleSatisfied else IconIds.ruleUnsatisfied
            )
            val colorId = if (item.isSatisfied) StringIds.ruleSatisfied else StringIds.ruleUnsatisfied
            // This when has no else branch, so a new PasswordRule entry needs a case here before
            // the code compiles.
            val stringId: Int = when (item.property) {
                PasswordRule.NUMBER -> AppResources.ruleNumber
                PasswordRule.LENGTH -> AppResources.ruleLength
                PasswordRule.LETTER -> AppResources.ruleLetter
                PasswordRule.SPECIAL_CHAR -> AppResources.ruleSpecialChar
            }
            binding2.ruleText.let { view2 ->
                view2.setText(stringId)
                view2.setTextColor(ColorUtils.getColor(view2.context, colorId))
            }
        }
    }

    private object ItemDiffCallback : DiffUtil.ItemCallback<PasswordRequirementItem>() {
        override fun areItemsTheSame(oldItem: PasswordRequirementItem, newItem: PasswordRequirementItem): Boolean = isSameItem(
            oldItem,
            newItem
        )

        override fun areContentsTheSame(oldItem: PasswordRequirementItem, newItem: PasswordRequirementItem): Boolean = isSameContent(
            oldItem,
            newItem
        )

        fun isSameItem(old: PasswordRequirementItem, new: PasswordRequirementItem): Boolean {
            // Both checks use equals, so two unequal items are treated as different items rather
            // than as one item with new contents.
            return old == new
        }

        fun isSameContent(old: PasswordRequirementItem, new: PasswordRequirementItem): Boolean {
            return old == new
        }
    }
}
