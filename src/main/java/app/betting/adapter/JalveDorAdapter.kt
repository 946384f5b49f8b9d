/*
 * Renders the rows of a ticket detail list, each row built from a ListItem subclass.
 * getItemViewType turns an item's numeric viewType into a layout id, and onCreateViewHolder uses
 * that same id to inflate the binding and choose a holder. Each holder's bind casts the item to
 * the one item class it expects, then fills its views from formatter and label objects. The two
 * listener fields carry refresh, toggle and fill-in events out of the rows, and a few formatter
 * instances are shared by all holders. Adding a row type means adding matching branches to both
 * whens and a holder whose cast fits the item class.
 */
package app.betting.adapter

import app.board.items.AddonLotteryItem
import app.board.items.BetResultStateItem
import app.board.items.BetUpsellItem
import app.board.items.BoardItem
import app.board.items.BoardR6AddSubGameItem
import app.board.items.BoardR6SubGameItem
import app.board.items.DrawDateItem
import app.board.items.DrawsItem
import app.board.items.DurationItem
import app.board.items.FavouriteBetNameItem
import app.board.items.InfoBoxItem
import app.board.items.ListItem
import app.board.items.SectionTitleItem
import app.board.items.SubscriptionDrawDateItem
import app.board.items.SubscriptionDrawPatternsItem
import app.board.items.SubscriptionLotteryIdItem
import app.board.items.SubscriptionLotteryNameItem
import app.board.items.SubscriptionNameItem
import app.board.items.SubscriptionPriceItem
import app.defaults.format
import app.defaults.fromHtmlText
import app.defaults.toDecimal
import app.binding3.setDecimalText
import app.binding3.setLinkText
import app.resources.AnimIds
import app.resources.DrawableIds
import app.resources.R
import app.resources.StringIds
import app.garnolin.DrawCaptionFormatter
import app.garnolin.DrawPatternsFormatter
import app.garnolin.DrawSummaryFormatter
import app.drawheader.DrawHeaderInfo
import app.board.items.Pattern
import app.ticketui.compose.InfoBox
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import app.ui.BarrierTextBinding
import app.ui.BaseTwoTextBinding
import app.ui.BaseTwoTextLayoutBinding
import app.ui.BaseTwoTextsBinding
import app.ui.CardBinding
import app.ui.CardTextBaseBinding
import app.ui.ComposeBinding
import app.ui.TextBaseBinding
import app.ui.TextPairBaseBinding
import app.ui.TextPairBinding
import app.ui.TextPairBinding4
import app.ui.TicketDetailBetNameItemBinding
import app.ui.TicketDetailBetStateDescriptionItemBinding
import app.ui.TicketDetailBetUpsellItemBinding
import app.ui.TicketDetailBoardItemBinding
import app.ui.TicketDetailBoardR6AddSubGameItemBinding
import app.ui.ToggleRowBinding
import app.ui.TwoTextRowBinding
import app.ui.text.BoardLabelFactory
import board.format.BoardFormatterFactory
import game.labels.BetDescription
import game.labels.GameLabel
import lottery.draw.date.DrawDateFormatter
import lottery.draw.label.DrawDateLabel
import lottery.labels2.ItemCountText
import lottery.labels2.LotteryTagLabels
import app.lottery.util2.getLotteryTagSubtitle
import upsell.FillInListener
import upsell.UpsellDescription
import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The layout id and ItemDiffCallback are handed to ItemAdapter. Holders are inner classes, so they
 * can read this adapter's listeners and shared formatters.
 */
internal class JalveDorAdapter : ItemAdapter<ListItem>(
    R.layout.item_ticket_detail_board,
    ItemDiffCallback,
) {
    /**
     * Read at event time through a safe call. While it is null, refresh requests and addon toggle
     * changes are dropped.
     */
    var listener: TicketListener? = null
    /**
     * When null, tapping the upsell fill-in button does nothing at all, and the progress indicator
     * is not shown either.
     */
    var fillInListener: FillInListener? = null

    /**
     * Created once and reused across binds. In SelectionHolder its output goes into subtitleText,
     * not titleText.
     */
    private val titleFormatter = BoardFormatterFactory()
    /**
     * Used by SelectionHolder; its described label is written into titleText.
     */
    private val subtitleFormatter = BoardLabelFactory()
    /**
     * Shared by every PickHolder to build the heading text from a lottery tag.
     */
    private val statusFormatter = LotteryTagLabels()
    private val oddsFormatter = ItemCountText()

    /**
     * The layout resource id is returned as the view type, so onCreateViewHolder can inflate by it
     * directly. For example, an item with viewType 4 maps to item_ticket_detail_draws, which is
     * then bound by PayoutHolder. Any value outside 0..27 throws, and so does a position whose
     * item is not a ListItem, because of the cast.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val type = (getItem(position) as ListItem).viewType) {
            0 -> R.layout.item_ticket_detail_board
            1 -> R.layout.item_ticket_detail_section_title
            2 -> R.layout.item_ticket_detail_addon_lottery_view
            3 -> R.layout.item_ticket_detail_price
            4 -> R.layout.item_ticket_detail_draws
            5 -> R.layout.item_ticket_detail_duration
            6 -> R.layout.item_ticket_detail_price_booster
            7 -> R.layout.item_ticket_detail_draw_id
            8 -> R.layout.item_ticket_detail_draw_date
            9 -> R.layout.item_ticket_detail_add_board
            10 -> R.layout.item_ticket_detail_addon_lottery_edit
            11 -> R.layout.item_ticket_detail_bet_state_description
            12 -> R.layout.item_ticket_detail_bet_win
            13 -> R.layout.item_ticket_detail_bet_lose
            14 -> R.layout.item_ticket_detail_bet_in_progress
            15 -> R.layout.item_ticket_detail_bet_id
            16 -> R.layout.item_ticket_detail_bet_name
            17 -> R.layout.item_ticket_detail_bet_upsell
            18 -> R.layout.item_ticket_detail_board_r6_subgame
            19 -> R.layout.item_ticket_detail_board_r6_add_sub_game
            20 -> R.layout.item_ticket_detail_draw_date_subscription
            21 -> R.layout.item_ticket_detail_draw_patterns_subscription
            22 -> R.layout.item_ticket_detail_subscription_name
            23 -> R.layout.item_ticket_detail_subscription_id
            24 -> R.layout.item_ticket_lottery_name_subscription
            25 -> R.layout.item_ticket_lottery_subscription_id
            26 -> R.layout.item_ticket_subscription_price
            27 -> R.layout.item_ticket_info_box
            else -> throw IllegalStateException("Unknown view type: $type")
        }
    }

    /**
     * Every layout returned by getItemViewType has a branch here. Ten layouts get a plain
     * BindingViewHolder because only the base binding is needed for them. Every other branch casts
     * the inflated binding to a specific class, so a layout that does not match its cast fails
     * with ClassCastException when the holder is created. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            R.layout.item_ticket_detail_board -> SelectionHolder(inflateBinding(parent, viewType) as TicketDetailBoardItemBinding)
            R.layout.item_ticket_detail_section_title -> LabelHolder(inflateBinding(parent, viewType) as TextBaseBinding)
            R.layout.item_ticket_detail_addon_lottery_view -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_addon_lottery_edit -> AddonHolder(inflateBinding(parent, viewType) as ToggleRowBinding)
            R.layout.item_ticket_detail_price -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_draws -> PayoutHolder(inflateBinding(parent, viewType) as BaseTwoTextsBinding)
            R.layout.item_ticket_detail_duration -> PickHolder(inflateBinding(parent, viewType) as BaseTwoTextLayoutBinding)
            R.layout.item_ticket_detail_price_booster -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_draw_id -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_bet_id -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_bet_name -> SummaryHolder(inflateBinding(parent, viewType) as TicketDetailBetNameItemBinding)
            R.layout.item_ticket_detail_draw_date -> BetSummaryHolder(inflateBinding(parent, viewType) as TextPairBaseBinding)
            R.layout.item_ticket_detail_draw_date_subscription -> TextIconHolder(inflateBinding(parent, viewType) as CardTextBaseBinding)
            R.layout.item_ticket_detail_draw_patterns_subscription -> HeadingHolder(inflateBinding(parent, viewType) as BaseTwoTextBinding)
            R.layout.item_ticket_detail_bet_state_description -> BetResultHolder(inflateBinding(parent, viewType) as TicketDetailBetStateDescriptionItemBinding)
            R.layout.item_ticket_detail_bet_win -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_bet_lose -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_bet_in_progress -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_add_board -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_detail_bet_upsell -> UpsellHolder(inflateBinding(parent, viewType) as TicketDetailBetUpsellItemBinding)
            R.layout.item_ticket_detail_board_r6_add_sub_game -> SingleAmountHolder(inflateBinding(parent, viewType) as TicketDetailBoardR6AddSubGameItemBinding)
            R.layout.item_ticket_detail_board_r6_subgame -> BetTotalsHolder(inflateBinding(parent, viewType) as BarrierTextBinding)
            R.layout.item_ticket_detail_subscription_name -> CheckmarkHolder(inflateBinding(parent, viewType) as CardBinding)
            R.layout.item_ticket_detail_subscription_id -> BindingViewHolder(inflateBinding(parent, viewType))
            R.layout.item_ticket_lottery_name_subscription -> AmountHolder(inflateBinding(parent, viewType) as TextPairBinding4)
            R.layout.item_ticket_lottery_subscription_id -> ValueHolder(inflateBinding(parent, viewType) as TwoTextRowBinding)
            R.layout.item_ticket_subscription_price -> PriceHolder(inflateBinding(parent, viewType) as TextPairBinding)
            R.layout.item_ticket_info_box -> ContentHolder(inflateBinding(parent, viewType) as ComposeBinding)
            else -> throw IllegalStateException("ViewType $viewType is not supported")
        }
    }

    /**
     * Handles the editable addon lottery row: a toggle for whether the addon is played, plus a
     * menu button that requests a refresh.
     */
    private inner class AddonHolder(binding: ToggleRowBinding) : BindingViewHolder(binding) {
        /**
         * Loaded once per holder. Its duration also sets how long the button stays disabled before
         * the refresh fires.
         */
        private val pressAnimation: Animation = AnimationUtils.loadAnimation(
            context, AnimIds.button_press
        )

        /**
         * Called on every bind; setting the listener replaces any earlier one, so a recycled view
         * does not stack clicks.
         */
        private fun attachGenerateClick(button: AppCompatImageButton) {
            button.setOnClickListener { onGenerateClicked(this, this@JalveDorAdapter, it) }
        }

        /**
         * Disables the button so repeated taps are ignored while the press animation plays. It
         * then posts the refresh to run after the animation's duration. For example, a 200 ms
         * animation means onRefresh runs about 200 ms after the tap.
         */
        private fun onGenerateClicked(holder: AddonHolder, adapter: JalveDorAdapter, view: View) {
            view.isEnabled = false
            view.startAnimation(holder.pressAnimation)
            val duration = holder.pressAnimation.duration
            view.postDelayed({ onGenerateFinished(adapter, view) }, duration)
        }

        /**
         * The refresh call comes before the button is re-enabled. With no listener set, only the
         * re-enable happens.
         */
        private fun onGenerateFinished(adapter: JalveDorAdapter, view: View) {
            adapter.listener?.onRefresh()
            view.isEnabled = true
        }

        /**
         * Forwards only the new checked state; the button argument is not used.
         */
        private fun onAddonToggled(adapter: JalveDorAdapter, button: CompoundButton, checked: Boolean) {
            adapter.listener?.onLoadingChanged(checked)
        }

        override fun bind(obj: Any) {
            bindAddon(obj as AddonLotteryItem)
        }

        /**
         * Runs for each bind, including when a recycled view receives a different
         * AddonLotteryItem.
         */
        fun bindAddon(data: AddonLotteryItem) {
            super.bind(data)

            val addonBinding = binding as ToggleRowBinding
            val adapter = this@JalveDorAdapter

            // The old listener is cleared first so that setting isChecked from the item does not
            // count as a user toggle. Otherwise binding a recycled row would call onLoadingChanged
            // with the item's stored state.
            addonBinding.toggle.setOnCheckedChangeListener(null)
            addonBinding.toggle.isChecked = data.addonLottery.isPlayed
            // Attached only after the checked state is restored, so from here on only real user
            // changes reach the listener.
            addonBinding.toggle.setOnCheckedChangeListener { button, checked ->
                onAddonToggled(adapter, button, checked)
            }
            attachGenerateClick(addonBinding.menuButton)
        }
    }

    /**
     * Fills only the second text with the lottery tag's subtitle; nothing in this holder sets the
     * first text.
     */
    private inner class AmountHolder(binding: TextPairBinding4) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindAmount(obj as SubscriptionLotteryNameItem)
        }

        fun bindAmount(data: SubscriptionLotteryNameItem) {
            super.bind(data)

            val amountBinding = binding as TextPairBinding4
            amountBinding.secondTextView.text = data.lotteryTag.getLotteryTagSubtitle(context)
        }
    }

    /**
     * Shows upsell text together with a fill-in button that switches to a progress indicator once
     * a fill-in has been requested.
     */
    private inner class UpsellHolder(binding: TicketDetailBetUpsellItemBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindUpsell(obj as BetUpsellItem)
        }

        fun bindUpsell(data: BetUpsellItem) {
            super.bind(data)

            val description = UpsellDescription(data)
            val adapter = this@JalveDorAdapter
            val upsellBinding = binding as TicketDetailBetUpsellItemBinding

            // The row root is not clickable; only the fill-in button reacts to taps.
            binding.root.isClickable = false

            // Busy state is reset on every bind, because a recycled view may still be showing
            // progress from an earlier item.
            setFillInBusy(upsellBinding, false)

            upsellBinding.upsellText.text = description.buildText(context)
            // The listener captures this holder and its binding, and it is replaced on every bind.
            upsellBinding.buttonUpsellFillInRandomly.setOnClickListener {
                onFillInClicked(adapter, this, upsellBinding, it)
            }
        }

        /**
         * Shows progress before calling onFillIn. Nothing in this class clears the busy state
         * afterwards; it returns to idle only when the row is bound again. The view argument is
         * not used.
         */
        private fun onFillInClicked(
            adapter: JalveDorAdapter,
            holder: UpsellHolder,
            upsellBinding: TicketDetailBetUpsellItemBinding,
            view: View
        ) {
            adapter.fillInListener?.let {
                holder.setFillInBusy(upsellBinding, true)
                it.onFillIn()
            }
        }

        /**
         * While busy, the button becomes INVISIBLE, keeping its space so the row does not shift,
         * and the progress view becomes VISIBLE. While idle, the button is visible and progress is
         * GONE.
         */
        private fun setFillInBusy(binding: TicketDetailBetUpsellItemBinding, busy: Boolean) {
            binding.buttonUpsellFillInRandomly.visibility =
                if (busy) android.view.View.INVISIBLE else android.view.View.VISIBLE
            binding.progressUpsell.visibility =
                if (!busy) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    /**
     * The texts are not filled in view order: the title goes to firstText, the description to
     * thirdText and the price to secondText.
     */
    private inner class BetTotalsHolder(binding: BarrierTextBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindBetTotals(obj as BoardR6SubGameItem)
        }

        fun bindBetTotals(data: BoardR6SubGameItem) {
            super.bind(data)

            val description = BetDescription(data.subGame, context)
            val betTotalsBinding = binding as BarrierTextBinding
            betTotalsBinding.firstText.text = description.title
            betTotalsBinding.thirdText.text = description.description
            // The raw price is converted to a decimal, formatted for the context, and inserted
            // into the sub_game_price string.
            betTotalsBinding.secondText.text = context.getString(
                /* resid = */StringIds.sub_game_price,
                /* ...formatArgs = */data.price.toDecimal().format(context)
            )
        }
    }

    /**
     * The first and last draw dates and patterns, together with the lottery tag, are combined into
     * one description. That description passes through fromHtmlText before it is shown.
     */
    private inner class BetSummaryHolder(binding: TextPairBaseBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindBetSummary(obj as DrawDateItem)
        }

        fun bindBetSummary(data: DrawDateItem) {
            super.bind(data)

            val formatter = DrawDateFormatter(data.lotteryTag, data.firstDrawDate, data.firstDrawPattern, data.lastDrawDate, data.lastDrawPattern)
            val summaryBinding = binding as TextPairBaseBinding
            summaryBinding.valueText.text = formatter.describe(context).fromHtmlText()
        }
    }

    /**
     * The label is built from the bet state and the draw date, then set through setLinkText rather
     * than a plain text assignment.
     */
    private inner class BetResultHolder(binding: TicketDetailBetStateDescriptionItemBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindBetResult(obj as BetResultStateItem)
        }

        fun bindBetResult(data: BetResultStateItem) {
            super.bind(data)

            val label = DrawDateLabel(data.state, data.drawDate).label(context)
            val textView = (binding as TicketDetailBetStateDescriptionItemBinding).textBetResultState
            textView.setLinkText(label)
        }
    }

    /**
     * Shows a trailing checkmark only when the subscription name can be changed.
     */
    private inner class CheckmarkHolder(binding: CardBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindCheckmark(obj as SubscriptionNameItem)
        }

        fun bindCheckmark(data: SubscriptionNameItem) {
            super.bind(data)

            val checkmarkBinding = binding as CardBinding
            // A resource id of 0 means no drawable in setCompoundDrawablesWithIntrinsicBounds.
            // Binding a row with changeEnabled false therefore clears any checkmark left over on a
            // recycled view.
            val flag = if (data.changeEnabled) DrawableIds.ic_checkmark else 0

            checkmarkBinding.thirdTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, flag, 0)
        }
    }

    /**
     * The content does not depend on the item: the InfoBoxItem is cast but never read, so every
     * info box row shows the same InfoBox composable.
     */
    private inner class ContentHolder(binding: ComposeBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindContent(obj as InfoBoxItem)
        }

        fun bindContent(data: InfoBoxItem) {
            val composeBinding = binding as ComposeBinding
            composeBinding.composeView.setContent { InfoBox() }
        }
    }

    /**
     * The formatter receives the context, lottery tag and draw patterns together; only the second
     * text is set.
     */
    private inner class HeadingHolder(binding: BaseTwoTextBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindHeading(obj as SubscriptionDrawPatternsItem)
        }

        fun bindHeading(data: SubscriptionDrawPatternsItem) {
            super.bind(data)

            val headingBinding = binding as BaseTwoTextBinding
            val formatter = DrawPatternsFormatter(context, data.lotteryTag, data.drawPatterns)

            headingBinding.secondTextView.text = formatter.text
        }
    }

    /**
     * The when is used as an expression over the two SectionType values. Adding a value to that
     * enum stops compilation until a title string is mapped here.
     */
    private inner class LabelHolder(binding: TextBaseBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindLabel(obj as SectionTitleItem)
        }

        fun bindLabel(data: SectionTitleItem) {
            super.bind(data)

            val title = when (data.sectionType) {
                SectionTitleItem.SectionType.BOARDS -> StringIds.section_title_boards
                SectionTitleItem.SectionType.BET_DETAILS -> StringIds.section_title_bet_details
            }

            (binding as TextBaseBinding).textView.setText(title)
        }
    }

    /**
     * The caption, chosen by drawsCaptionType, goes to the first text, and the summary of the
     * draws goes to the second.
     */
    private inner class PayoutHolder(binding: BaseTwoTextsBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindPayout(obj as DrawsItem)
        }

        fun bindPayout(data: DrawsItem) {
            super.bind(data)

            // Generic types are erased at runtime, so this cast cannot check the map's key and
            // value types. Mismatched contents would surface only when the formatter reads them.
            val summary = DrawSummaryFormatter(data.lotteryTag, @Suppress("UNCHECKED_CAST") (data.draws as Map<Pattern, List<DrawPreview>>))
            val caption = DrawCaptionFormatter(data.drawsCaptionType)
            val payoutBinding = binding as BaseTwoTextsBinding

            payoutBinding.firstTextView.text = caption.captionText(context)
            payoutBinding.secondTextView.text = summary.summarize(context)
        }
    }

    /**
     * Both texts come from adapter-wide formatters. The odds formatter receives the whole
     * DurationItem, not just one field.
     */
    private inner class PickHolder(binding: BaseTwoTextLayoutBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindPick(obj as DurationItem)
        }

        fun bindPick(data: DurationItem) {
            super.bind(data)

            val headingText = statusFormatter.tagLabel(data.lotteryTag, context)
            val summaryText = oddsFormatter.itemText(data, context)
            val oddsBinding = binding as BaseTwoTextLayoutBinding

            oddsBinding.firstTextView.text = headingText
            oddsBinding.secondTextView.text = summaryText
        }
    }

    /**
     * The price is set through setDecimalText rather than formatted here.
     */
    private inner class PriceHolder(binding: TextPairBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindPrice(obj as SubscriptionPriceItem)
        }

        fun bindPrice(data: SubscriptionPriceItem) {
            super.bind(data)

            val priceBinding = binding as TextPairBinding
            priceBinding.secondText.setDecimalText(data.price)
        }
    }

    /**
     * Board rows: two formatters are built per item from the BoardItem, and each is evaluated
     * against the context.
     */
    private inner class SelectionHolder(binding: TicketDetailBoardItemBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindSelection(obj as BoardItem)
        }

        fun bindSelection(data: BoardItem) {
            super.bind(data)

            // The local name shadows the adapter field. The right side still refers to the field,
            // because a local variable is not in scope in its own initializer. The local holds the
            // finished text, not a formatter.
            val subtitleFormatter = subtitleFormatter.createLabel(data).describe(context)
            val nameFormatter = titleFormatter.createFormatter(data).format(context)
            val selectionBinding = binding as TicketDetailBoardItemBinding

            selectionBinding.titleText.text = subtitleFormatter
            selectionBinding.subtitleText.text = nameFormatter
        }
    }

    /**
     * Only the sub-game label is set, taken from GameLabel built from the sub-game and context.
     */
    private inner class SingleAmountHolder(binding: TicketDetailBoardR6AddSubGameItemBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindSingleAmount(obj as BoardR6AddSubGameItem)
        }

        fun bindSingleAmount(data: BoardR6AddSubGameItem) {
            super.bind(data)

            val amountFormatter = GameLabel(data.subGame, context)
            val amountBinding = binding as TicketDetailBoardR6AddSubGameItemBinding
            amountBinding.labelText.text = amountFormatter.label
        }
    }

    /**
     * Builds one line that combines the lottery subtitle and the favourite bet's name.
     */
    private inner class SummaryHolder(binding: TicketDetailBetNameItemBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindSummary(obj as FavouriteBetNameItem)
        }

        fun bindSummary(data: FavouriteBetNameItem) {
            super.bind(data)

            // This local shadows the holder's binding property with the cast type, so later lines
            // use it directly.
            val binding = binding as TicketDetailBetNameItemBinding
            val lotteryName = data.lotteryTag.getLotteryTagSubtitle(context)
            // The format arguments are ordered lottery name first, then the favourite bet name, to
            // match the string resource.
            val text = context.getString(
                /* resid = */StringIds.favourite_bet_name_summary,
                /* ...formatArgs = */lotteryName, data.name
            )
            binding.summaryText.text = text
        }
    }

    /**
     * Every value shown comes from one DrawHeaderInfo built from the context and the item.
     */
    private inner class TextIconHolder(binding: CardTextBaseBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindTextIcon(obj as SubscriptionDrawDateItem)
        }

        fun bindTextIcon(data: SubscriptionDrawDateItem) {
            super.bind(data)

            val textIconBinding = binding as CardTextBaseBinding
            val info = DrawHeaderInfo(context, data)

            textIconBinding.valueText.apply {
                text = info.dateText
                typeface = info.typeface
                // styleFlags is passed as the right compound drawable resource id, so a value of 0
                // shows no icon.
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left = */0, /* top = */0, /* right = */info.styleFlags, /* bottom = */0
                )
            }

            // The sort label goes through fromHtmlText before being shown.
            textIconBinding.labelText.text = info.sortLabel.fromHtmlText()
        }
    }

    /**
     * Writes the subscription id into the second text as it is, with no formatting.
     */
    private inner class ValueHolder(binding: TwoTextRowBinding) : BindingViewHolder(binding) {
        override fun bind(obj: Any) {
            bindValue(obj as SubscriptionLotteryIdItem)
        }

        fun bindValue(data: SubscriptionLotteryIdItem) {
            super.bind(data)

            val valueBinding = binding as TwoTextRowBinding
            valueBinding.secondText.text = data.subscriptionId
        }
    }
}
