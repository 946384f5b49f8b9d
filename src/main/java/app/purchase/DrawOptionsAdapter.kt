/*
 * Shows the purchase options as a RecyclerView list of ChoiceOption items, each drawn by its own
 * holder. getItemViewType turns an item's numeric viewType into a layout id, and
 * onCreateViewHolder uses that same id to inflate the binding and pick the holder, so the two when
 * blocks must stay in step. Each holder's bindItem casts the item to the class it expects, then
 * paints the view from the item's state (normal, selected, disabled) and its lottery tag colours.
 * Clicks change nothing here: they go to the optional DrawOptionsListener with the option type,
 * draw name, purchase type, multiplier or date.
 */
package app.purchase

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.defaults.format
import app.items2.ChoiceDescription
import app.items2.ChoiceOption
import app.items2.ChoiceType
import app.items2.DrawDetailsTitle
import app.items2.MultipleChoiceOption
import app.items2.SingleChoiceOptionForDraw
import app.items2.SingleChoiceOptionForPrice
import app.items2.SingleChoiceOptionForSubscription
import app.items2.SubscriptionDateOption
import app.items2.SubscriptionOption
import app.lottery.labels.DrawLabels
import app.lottery.labels.DrawNameLabel
import app.lottery.labels.DrawSummary
import app.lottery.labels.MultiDrawSummary
import app.lottery.labels.OptionDateFormatter
import app.lottery.labels.SingleDrawSummary
import app.lottery.labels.TagColors
import app.observable2.OptionType
import app.resources.RawIds
import app.resources.StringIds
import views.setVisible
import cz.garrimex.loterie.core.ui.custom.ContainerCheckBox
import cz.garrimex.loterie.core.ui.custom.ContainerRadioButton
import app.ui.BaseImageTextBinding
import app.ui.BaseRadioTextBinding
import app.ui.CheckBoxBinding
import app.ui.RadioButtonBaseBinding
import app.ui.RadioRowBaseBinding
import app.ui.RadioButtonBinding
import app.ui.TextViewBinding
import cz.garrimex.loterie.ticketui.draw.model.drawoptions.DrawOptionsState
import dates.DateConstants
import dates.FilterDefaults
import java.time.format.DateTimeFormatter
import lottery.rules.DrawName

/**
 * Adapter of the draw option items, with a separate view type for each kind of option.
 */

internal class DrawOptionsAdapter :
    ItemAdapter<ChoiceOption>(RawIds.item_options_single_choice, DiffUtils.drawPickerItemDiffCallback) {

    /**
     * Callback for option clicks. Every method has an empty default body, so an implementer
     * overrides only the events it handles.
     */
    interface DrawOptionsListener {

        fun onOptionSelected(
            optionType: OptionType,
            drawName: DrawName,
            selectedOptionType: PurchaseType
        ) = Unit

        fun onMultiplierSelected(multiplier: Int) = Unit

        fun onSubscriptionDateSelected(subscriptionDate: SubscriptionDateOption) = Unit
    }

    /**
     * Maps the view type of the item to the layout that displays it.
     */
    override fun getItemViewType(position: Int): Int {
        // The numbers 0 to 6 from the item's viewType become layout ids, and those ids serve as
        // RecyclerView view types. onCreateViewHolder and GridSpacingItemDecoration both switch on
        // these ids. For example, an item with viewType 2 gets item_options_multiple_choice and
        // then a CheckBoxViewHolder.
        return when (getItem(position).viewType) {
            0 -> RawIds.item_options_single_choice
            1 -> RawIds.item_options_single_choice_full_span
            2 -> RawIds.item_options_multiple_choice
            3 -> RawIds.item_options_choice_description
            4 -> RawIds.item_options_draw_details_title
            5 -> RawIds.item_options_subscription_date
            6 -> RawIds.item_options_bet_amount
            else -> {
                // Any viewType outside 0 to 6 throws here during layout instead of falling back to
                // a default layout.
                throw IllegalStateException("Unknown view type: ${getItem(position).viewType}")
            }
        }
    }

    /**
     * Each branch casts the inflated binding to the generated class for that layout, so the cast
     * fails if a layout's binding class changes without this mapping.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            RawIds.item_options_single_choice -> {
                val binding = inflateBinding(parent, viewType) as RadioButtonBaseBinding
                SingleChoiceViewHolder(binding)
            }

            RawIds.item_options_single_choice_full_span -> {
                // Left uncast because SingleChoiceFullSpanViewHolder casts to RadioRowBaseBinding
                // only when it reads the radio button.
                val binding = inflateBinding(parent, viewType)
                SingleChoiceFullSpanViewHolder(binding)
            }

            RawIds.item_options_multiple_choice -> {
                val binding = inflateBinding(parent, viewType) as CheckBoxBinding
                CheckBoxViewHolder(binding)
            }

            RawIds.item_options_choice_description -> {
                val binding = inflateBinding(parent, viewType) as BaseImageTextBinding
                ChoiceViewHolder(binding)
            }

            RawIds.item_options_draw_details_title -> {
                val binding = inflateBinding(parent, viewType) as TextViewBinding
                ExtraDrawViewHolder(binding)
            }

            RawIds.item_options_subscription_date -> {
                val binding = inflateBinding(parent, viewType) as RadioButtonBinding
                DateViewHolder(binding)
            }

            RawIds.item_options_bet_amount -> {
                val binding = inflateBinding(parent, viewType) as BaseRadioTextBinding
                MultiplierViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * Most holders read this property when a click happens, so a listener set after binding still
     * gets their clicks. The check box holder instead passes the value current at bind time.
     */
    var listener: DrawOptionsListener? = null


    /**
     * Reuses the shared check box drawing from CheckBoxItemBinder and hands it the adapter's
     * listener as it is at bind time.
     */
    inner class CheckBoxViewHolder(
        binding: CheckBoxBinding
    ) : BindingViewHolder(binding), CheckBoxItemBinder {

        override fun bindItem(data: Any?) {
            bind(data as MultipleChoiceOption)
        }

        fun bind(checkBoxData: MultipleChoiceOption) {
            super.bindItem(checkBoxData)
            val binding = binding as CheckBoxBinding

            bindCheckBox(binding.checkBox, checkBoxData, listener)
        }
    }

    /**
     * Keeps check box binding in a default method, so any holder that implements this interface
     * draws multiple-choice options the same way. Here only CheckBoxViewHolder implements it.
     */
    interface CheckBoxItemBinder {

        fun bindCheckBox(
            containerCheckBox: ContainerCheckBox,
            data: MultipleChoiceOption,
            listener: DrawOptionsListener?
        ) {
            val drawSummary = OptionDateFormatter(data.lotteryTag)
            val drawNameLabel = DrawNameLabel(data.drawName, data.lotteryTag)

            containerCheckBox.setContentColor(TagColors.getTagTextColor(data.lotteryTag, containerCheckBox.context))
            // SELECTED checks the box and only DISABLED turns it off. NORMAL leaves it enabled and
            // unchecked.
            containerCheckBox.setChecked(data.state == DrawOptionsState.SELECTED)
            containerCheckBox.setEnabled(data.state != DrawOptionsState.DISABLED)
            containerCheckBox.setTitle(drawSummary.formatOptionSummary(data, containerCheckBox.context))
            containerCheckBox.setSubtitle(drawSummary.formatOptionDates(data, containerCheckBox.context))
            containerCheckBox.setContentDescription(drawNameLabel.buildLabel(containerCheckBox.context))
            // A multiple-choice click always reports MULTIPLE_CHOICE with PREPAID_BET, whatever
            // the option's draws are.
            containerCheckBox.setOnClickListener {
                listener?.onOptionSelected(
                    optionType = OptionType.MULTIPLE_CHOICE,
                    drawName = data.drawName,
                    selectedOptionType = PurchaseType.PREPAID_BET
                )
            }
        }
    }

    /**
     * Draws a bet amount row with the price as its bold title and the multiplier label as its
     * subtitle.
     */
    inner class MultiplierViewHolder(
        binding: BaseRadioTextBinding
    ) : BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            bind(data as SingleChoiceOptionForPrice)
        }

        fun bind(optionData: SingleChoiceOptionForPrice) {
            super.bindItem(optionData)

            // Only multipliers 1 and 2 have labels. Any other value throws during binding, so
            // items that reach this holder must carry one of those two.
            val string = when (optionData.multiplier) {
                1 -> context.getString(StringIds.multiplierSingle)
                2 -> context.getString(StringIds.multiplierDouble)
                else -> {
                    throw IllegalStateException("Unsupported multiplier")
                }
            }

            val binding = binding as BaseRadioTextBinding
            with(binding) {
                // The extra text view shows only for selectable options, while the radio button is
                // always drawn.
                textView.setVisible(optionData.isSelectable)
                with(radioButton) {
                    selectedButtonTint = TagColors.getTagTint(optionData.lotteryTag, context)
                    setContentColor(TagColors.getTagTextColor(optionData.lotteryTag, context))
                    setChecked(optionData.state == DrawOptionsState.SELECTED)
                    setEnabled(optionData.state != DrawOptionsState.DISABLED)
                    setTitle(optionData.price.format(context))
                    setBoldTitle(true)
                    setSubtitle(string)

                    // Reports only the multiplier, not the whole option.
                    setOnClickListener {
                        listener?.onMultiplierSelected(optionData.multiplier)
                    }
                }
            }
        }
    }

    inner class DateViewHolder(
        binding: RadioButtonBinding
    ) : BindingViewHolder(binding) {

        /**
         * Formats the day and month without leading zeros, then a four-digit year, each part
         * separated by a dot and a space.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("d. M. yyyy")

        override fun bindItem(data: Any?) {
            bind(data as SubscriptionDateOption)
        }

        fun bind(optionData: SubscriptionDateOption) {
            super.bindItem(optionData)

            // Only an end-date option carries a date to show. Other subscription date options
            // leave endDate null, so they produce no date text.
            val endDate = when (val dateOption = optionData.subscriptionDate) {
                is SubscriptionDateOption.SubscriptionEndDate -> dateOption.date
                else -> null
            }

            // An end date equal to the far-future constant shows as a label instead of a formatted
            // date. The check uses equality, so the date must match the constant exactly.
            val dateText =
                if (endDate == DateConstants.createFarFutureDate()) {
                    context.getString(StringIds.farFutureDateLabel)
                } else {
                    endDate?.format(dateFormatter)
                }

            with((binding as RadioButtonBinding).radioButton) {
                setContentColor(TagColors.getTagTextColor(optionData.lotteryTag, context))
                selectedButtonTint = TagColors.getTagTint(optionData.lotteryTag, context)
                setChecked(optionData.state == DrawOptionsState.SELECTED)
                setEnabled(optionData.state != DrawOptionsState.DISABLED)
                setTitle(DrawLabels.subscriptionDateLabel(context, optionData.subscriptionDate))

                // Subtitle shows the date only when selected
                setSubtitle((if (isChecked) dateText else null) ?: "")

                // The calendar icon appears only on the checked end-date option, which matches the
                // subtitle rule above.
                setCalendarVisible(isChecked && optionData.subscriptionDate is SubscriptionDateOption.SubscriptionEndDate)

                setOnClickListener {
                    listener?.onSubscriptionDateSelected(optionData)
                }
            }
        }
    }

    inner class SingleChoiceViewHolder(
        binding: RadioButtonBaseBinding
    ) : RadioOptionViewHolder(binding) {

        /**
         * Both single-choice layouts share RadioOptionViewHolder and differ only in which binding
         * class holds the radio button.
         */
        override fun getRadioContainer(): ContainerRadioButton {
            return (binding as RadioButtonBaseBinding).radioButton
        }

    }

    inner class SingleChoiceFullSpanViewHolder(
        binding: ViewDataBinding
    ) : RadioOptionViewHolder(binding) {

        override fun getRadioContainer(): ContainerRadioButton {
            return (binding as RadioRowBaseBinding).radioButton
        }

    }

    /**
     * Base for the single-choice holders. Subclasses only say where the radio container is; all
     * binding happens in bind.
     */
    abstract inner class RadioOptionViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder(binding) {

        protected abstract fun getRadioContainer(): ContainerRadioButton

        override fun bindItem(data: Any?) {
            bind(data as SubscriptionOption)
        }

        /**
         * Expects a SubscriptionOption. The purchase type below further requires it to be either
         * SingleChoiceOptionForSubscription or SingleChoiceOptionForDraw.
         */
        fun bind(optionData: SubscriptionOption) {
            super.bindItem(optionData)

            with(getRadioContainer()) {
                // Picks a summary by option class. Any other SubscriptionOption gets none and
                // leaves title and subtitle unchanged.
                val drawSummary: DrawSummary? = when (optionData) {
                    is SingleChoiceOptionForSubscription -> {
                        SingleDrawSummary(optionData, context)
                    }

                    is SingleChoiceOptionForDraw -> {
                        MultiDrawSummary(optionData, context)
                    }

                    else -> null
                }

                setContentColor(TagColors.getTagTextColor(optionData.lotteryTag, context))
                selectedButtonTint = TagColors.getTagTint(optionData.lotteryTag, context)

                val drawNameLabel = DrawNameLabel(optionData.drawName, optionData.lotteryTag)

                // Any option that is not a subscription is treated as a draw option
                val purchaseType = when (optionData) {
                    is SingleChoiceOptionForSubscription -> PurchaseType.SUBSCRIPTION
                    else -> {
                        // The smart cast treats every non-subscription option as a draw option, so
                        // an option of neither class throws here.
                        optionData as SingleChoiceOptionForDraw
                        // PREPAID_BET when the draws map holds more than one distinct value or the
                        // tag is in FilterDefaults.lotteryTags, otherwise SINGLE_BET. For example,
                        // values x, x, y give 2 distinct values and so PREPAID_BET. Values x, x
                        // give 1 and so SINGLE_BET, unless the tag is listed.
                        if (optionData.draws.values.distinct().size > 1
                            || FilterDefaults.lotteryTags.contains(optionData.lotteryTag))
                            PurchaseType.PREPAID_BET
                        else
                            PurchaseType.SINGLE_BET
                    }
                }

                setContentDescription(drawNameLabel.buildLabel(context))
                setChecked(optionData.state == DrawOptionsState.SELECTED)
                setEnabled(optionData.state != DrawOptionsState.DISABLED)
                // The purchase type is worked out at bind time and captured in this click handler.
                setOnClickListener {
                    listener?.onOptionSelected(
                        optionType = OptionType.SINGLE_CHOICE,
                        drawName = optionData.drawName,
                        selectedOptionType = purchaseType
                    )
                }

                // Title and subtitle are set only when a summary exists. A missing date range
                // becomes an empty subtitle.
                if (drawSummary != null) {
                    setTitle(drawSummary.summaryText)
                    setSubtitle(drawSummary.dateRangeText ?: "")
                    drawSummary.isVisible(drawSummary.isVisible(isChecked))
                }
            }
        }
    }

    inner class ChoiceViewHolder(
        binding: BaseImageTextBinding
    ) : BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            bind(data as ChoiceDescription)
        }

        fun bind(optionData: ChoiceDescription) {
            super.bindItem(optionData)
            val binding = binding as BaseImageTextBinding
            with(binding) {
                // getText keeps any styling from the string resource, which getString would drop.
                textView.text = this@ChoiceViewHolder.context.getText(choiceTypeText(optionData.type))

                secondImageView.alpha = stateAlpha(optionData.state)
                textView.alpha = stateAlpha(optionData.state)
                firstImageView.alpha = stateAlpha(optionData.state)
            }
        }

        private fun choiceTypeText(type: ChoiceType) = when (type) {
            ChoiceType.SINGLE_CHOICE -> StringIds.singleChoiceDescription
            ChoiceType.MULTIPLE_CHOICE -> StringIds.multipleChoiceDescription
        }

        /**
         * A disabled description is dimmed to half opacity on both images and the text. NORMAL and
         * SELECTED look the same.
         */
        private fun stateAlpha(state: DrawOptionsState) = when (state) {
            DrawOptionsState.NORMAL, DrawOptionsState.SELECTED -> 1f
            DrawOptionsState.DISABLED -> 0.5f
        }
    }

    inner class ExtraDrawViewHolder(
        binding: TextViewBinding
    ) : BindingViewHolder(binding) {

        override fun bindItem(data: Any?) {
            bind(data as DrawDetailsTitle)
        }

        fun bind(optionData: DrawDetailsTitle) {
            super.bindItem(optionData)
            val binding = this.binding as TextViewBinding
            with(binding.labelView) {
                // A disabled title is shown through the view's enabled flag, not by changing its
                // alpha.
                isEnabled = optionData.state != DrawOptionsState.DISABLED
                text = context.getString(
                    when (optionData.titleType) {
                        DrawDetailsTitle.ExtraDrawType.EXTRA_DRAW -> StringIds.extraDrawTitle
                        DrawDetailsTitle.ExtraDrawType.SUBSCRIPTION -> StringIds.subscriptionTitle
                        DrawDetailsTitle.ExtraDrawType.DATE -> StringIds.dateTitle
                        DrawDetailsTitle.ExtraDrawType.BET_AMOUNT -> StringIds.betAmountTitle
                        DrawDetailsTitle.ExtraDrawType.BET_AMOUNT_PAST -> StringIds.betAmountPastTitle
                    }
                )
            }
        }
    }
}
