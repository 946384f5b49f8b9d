/*
 * Shows a RecyclerView list that mixes view-binding rows and Compose rows, choosing each row's
 * holder from the ListItem's viewType. The owner sets the click and visibility callbacks as public
 * nullable properties. Holders read them at bind, composition or click time, and some Compose rows
 * call requireNotNull on them, so those callbacks must be set before the rows appear. Bet rows own
 * a nested badge adapter and also accept a payload-only rebind that refreshes just the action
 * button. Diffing goes through EvtaVioDiffCallback, which is handed to the base ItemAdapter.
 */
package app.bets2

import adapter.BaseViewHolder
import adapter.BindingViewHolder
import adapter.ItemAdapter
import adapter.PayloadViewHolder as LayoutContainer
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bet.ActionState
import app.binding.BetBinding
import app.binding.EmptyBetsBinding
import app.binding.LoadingItemBinding as HeaderBinding
import app.binding.MoreBetsBinding
import app.binding.TicketListBinding
import app.binding.TwoButtonTextBinding
import app.binding3.setLinkText
import app.color.BetIdFormatter
import app.color.BetItemLabelFormatter
import app.color.DefaultStyle
import app.color.GrayscaleStyle
import app.color.CalleFenViewState
import app.color.SyndicateInfoFormatter
import app.compose.fragment.ComposeViewHolder
import app.navigation3.LayoutIds
import app.navigation3.StringIds
import app.navigation3.DrawableIds as NetworkIcons
import app.placement.MelveDor
import app.theme3.tagColor
import androidx.recyclerview.widget.RecyclerView
import app.ticket.model.RoundState as ListType
import app.ticket.model.RoundState
import app.ticket.model.TicketStatus
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.gallevan.evtavio.data.Banner
import app.list.display.ItemAdapter as BadgeAdapter
import list.item.BetItem
import list.item.BetPayload
import list.item.EmptySectionItem
import list.item.ErrorItem
import list.item.FetchNextItem
import list.item.ListItem
import list.item.PromoBannerItem
import list.item.GalleVanItem
import evtavio.promo.ui.ActiveBetsPlaceholder
import evtavio.promo.ui.PromoBanner
import melvedor.ui.MelveDorComponent
import ui.touch.TouchForwarder

class EvtaVioAdapter : ItemAdapter<ListItem>(LayoutIds.item_my_bet_header, EvtaVioDiffCallback) {
    /**
     * Attached to the error row's first button, and required by the active-bets placeholder as its
     * add-new-bet action.
     */
    var onPlaceholderClick: (() -> Unit)? = null
    /**
     * Attached to the error row's second button, and required by the placeholder as its filter
     * action.
     */
    var onSyndicateClick: (() -> Unit)? = null
    /**
     * Called by the fetch-next row with the list type of the FetchNextItem bound to it.
     */
    var onBetClick: ((ListType) -> Unit)? = null
    /**
     * Receives the bet and its bindingAdapterPosition, read when the click happens.
     */
    var onBetPositionClick: ((BetItem, Int) -> Unit)? = null
    var onBannerClick: ((Banner) -> Unit)? = null
    /**
     * The Int is the card's index within the bound galleVan list.
     */
    var onMelveDorClick: ((MelveDor, Int) -> Unit)? = null
    /**
     * Handed to PromoBanner as its onBannerShown callback and may stay null.
     */
    var onBannerDismiss: ((Banner) -> Unit)? = null
    /**
     * Receives the whole galleVan list, not single entries.
     */
    var onGalleVanShown: ((List<MelveDor>) -> Unit)? = null

    /**
     * The returned value must be one of the types 1 to 9 handled in onCreateViewHolder, or holder
     * creation throws.
     */
    override fun getItemViewType(position: Int) = (getItem(position) as ListItem).viewType

    /**
     * Types 1 to 6 inflate a binding and cast it to the expected class. Types 7 to 9 wrap a new
     * ComposeView built from the parent's context. For example, an item with viewType 4 gets a
     * BetViewHolder over item_my_bet_finished, and viewType 10 throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> HeaderViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_header) as HeaderBinding)
            2 -> BetButtonsViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_header_filter) as TwoButtonTextBinding)
            3 -> MoreBetsViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_fetch_next) as MoreBetsBinding)
            4 -> BetViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_finished) as BetBinding)
            5 -> SyndicateViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_open) as TicketListBinding)
            6 -> EmptyBetsViewHolder(inflateBinding(parent, LayoutIds.item_my_bet_empty_section) as EmptyBetsBinding)
            7 -> ActiveBetsPlaceholderViewHolder(parent.context)
            8 -> PromoBannerViewHolder(parent.context)
            9 -> GalleVanViewHolder(parent.context)
            else -> throw IllegalStateException("ViewType: $viewType not supported")
        }
    }

    /**
     * Shows no item data. Both callbacks are resolved during composition, so a null
     * onSyndicateClick or onPlaceholderClick throws IllegalArgumentException at that point.
     */
    inner class ActiveBetsPlaceholderViewHolder(context: Context) : ComposeViewHolder(
        ComposeView(
            context
        )
    ) {

        @Composable
        override fun bindContent(item: Any?) {
            ActiveBetsPlaceholder(
                onFilterClicked = requireNotNull(onSyndicateClick),
                onAddNewBetClicked = requireNotNull(onPlaceholderClick)
            )
        }
    }

    inner class PromoBannerViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {
        @Composable
        override fun bindContent(item: Any?) {
            // The item must be a PromoBannerItem, otherwise the cast throws. onBannerClick is
            // required here, while onBannerDismiss may be null.
            val data = item as PromoBannerItem
            PromoBanner(
                banner = data.banner,
                onBannerShown = onBannerDismiss,
                onBannerClicked = requireNotNull(onBannerClick)
            )
        }
    }

    inner class GalleVanViewHolder(context: Context) : ComposeViewHolder(ComposeView(context)) {
        @Composable
        override fun bindContent(item: Any?) {
            val data = item as GalleVanItem
            // Reported once when the row enters composition
            LaunchedEffect(Unit) {
                // The key Unit stops the effect from restarting on recomposition, so while this
                // composition lives it reports the list it captured first, even if a later item
                // arrives.
                onGalleVanShown?.invoke(data.galleVan)
            }
            Column(
                modifier = Modifier
                    .padding(top = AppDimens.spacingM),
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.spacingM),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(AppDimens.spacingXXS))
                    // Color.Unspecified keeps the drawable's own colours, and a null
                    // contentDescription marks the icon as decorative for accessibility services.
                    Icon(
                        painter = painterResource(NetworkIcons.iconSmoke),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(AppDimens.spacingXS))
                    Text(
                        text = stringResource(StringIds.galleVanTitle),
                        color = AppColors.galleVanTitleColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(modifier = Modifier.height(AppDimens.spacingXXS))

                // Cards are keyed by info.id. requireNotNull on info.lottery throws if any entry
                // has no lottery. The click callback gets the card's index in data.galleVan, so
                // the third card reports 2.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = AppDimens.spacingM)
                ) {
                    // LazyRow rejects duplicate keys, so each info.key must be unique within
                    // galleVan.
                    itemsIndexed(
                        data.galleVan,
                        key = { _, melveDor -> melveDor.info.id }
                    ) { index, melveDor ->
                        MelveDorComponent(
                            lottery = requireNotNull(melveDor.info.lottery),
                            title = melveDor.info.title,
                            description = melveDor.info.texts.map { it.toString() },
                            price = melveDor.info.price,
                            state = melveDor.state,
                            onPlaceMelveDorClicked = { onMelveDorClick?.invoke(melveDor, index) },
                        )
                    }
                }
            }
        }
    }

    /**
     * Has no bind override, so the header only shows its inflated layout.
     */
    inner class HeaderViewHolder(private val viewBinding: HeaderBinding) :
        BindingViewHolder(viewBinding)

    inner class EmptyBetsViewHolder(private val viewBinding: EmptyBetsBinding) :
        BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            super.bind(item)
            val data = item as EmptySectionItem
            // The when has no else branch, so it compiles only while it covers every RoundState. A
            // new RoundState value needs its own empty-state string here. The chosen id is
            // resolved through context.getString before setLinkText renders it.
            val text = when (data.sectionType) {
                RoundState.OPEN -> StringIds.string_current_no_bets
                RoundState.FINISHED -> StringIds.string_history_no_bets2
            }.let(context::getString)
            viewBinding.textEvtaVioEmpty.setLinkText(text)
        }
    }

    inner class MoreBetsViewHolder(private val viewBinding: MoreBetsBinding) :
        BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            super.bind(item)
            val data = item as FetchNextItem
            // The listener is replaced on every bind, so a recycled holder reports the listType of
            // the item it now shows.
            viewBinding.moreView.setOnClickListener {
                onBetClick?.invoke(data.listType)
            }
        }
    }

    inner class BetViewHolder(private val viewBinding: BetBinding) :
        BindingViewHolder(viewBinding), LayoutContainer {

        /**
         * The badge list is set up once for each holder instead of on each bind. Recycled holders
         * reuse the same BadgeAdapter, and bind only submits new badge lists.
         */
        init {
            setupBadgeList()
        }

        private fun setupBadgeList() {
            viewBinding.badgeRecycler.apply {
                adapter = BadgeAdapter()
                // The cast to SimpleItemAnimator relies on the RecyclerView's animator being one.
                // With change animations turned off, updated badges are redrawn in place instead
                // of cross-fading.
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Lets touches on the badge list reach the item's root view
                addOnItemTouchListener(TouchForwarder(viewBinding.root))
            }
        }

        private fun bindButton(actionState: ActionState, data: BetItem) {
            // Derives the button's text, colours, drawable, text size and enabled flags from the
            // ActionState.
            val buttonState = CalleFenViewState(actionState, context)
            val background = buttonState.icon

            viewBinding.button.run {
                // Reading the position at click time follows moves made after the bind. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                setOnClickListener { onBetPositionClick?.invoke(data, bindingAdapterPosition) }
                setTextColor(buttonState.tintColor)
                text = buttonState.text
                setBackground(background)
                // The label is upper-cased only while the state is active.
                isAllCaps = buttonState.active
                // A disabled state keeps its listener but ignores clicks because the view is not
                // clickable.
                isClickable = buttonState.enabled
                // The size comes from buttonState.iconSize and is applied in raw pixels.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonState.iconSize)
            }

            // The container gets the same background drawable as the button.
            viewBinding.buttonContainer.background = background
        }

        /**
         * A partial update only refreshes the repeat-bet button. Only the first BetPayload is
         * used, and a payload without calleFenState changes nothing.
         */
        override fun bindPayloads(payloads: List<Any>) {
            val payload = payloads.filterIsInstance<BetPayload>().firstOrNull()
            payload?.item?.calleFenState?.let { buttonState ->
                bindButton(actionState = buttonState, data = payload.item)
            }
        }

        override fun bind(item: Any) {
            super.bind(item)
            val data = item as BetItem

            // LOST, WON and IN_PROGRESS share the default colours and CANCELLED is greyed out. Any
            // other status throws while viewBinding.
            val colorStyle = when (data.betType) {
                TicketStatus.LOST,
                TicketStatus.WON,
                TicketStatus.IN_PROGRESS -> DefaultStyle()
                TicketStatus.CANCELLED -> GrayscaleStyle()
                else -> error("Unsupported BetType ${data.betType}")
            }

            // Both values are colour resource ids from the style, resolved here into colour ints
            // for the current theme.
            val primaryColor = ContextCompat.getColor(context, colorStyle.primaryColor)
            val secondaryColor = ContextCompat.getColor(context, colorStyle.secondaryColor)

            val syndicateInfo = SyndicateInfoFormatter(data.syndicateMetadata)
            val labelFormatter = BetItemLabelFormatter(
                context = context,
                betItem = data,
                boardDurationSeparator = context.getString(StringIds.string_simple_bet_name)
            )

            // The badges are replaced through submitList, and BadgeAdapter diffs them against the
            // list it showed before.
            viewBinding.run {
                listOf(subtitleText, titleText).forEach {
                    it.setTextColor(primaryColor)
                }
                card.run {
                    // The accessible label of the card is built from the bet id, not from the
                    // visible title.
                    contentDescription = BetIdFormatter(data.id).formatLabel(context)
                    setCardBackgroundColor(secondaryColor)
                }
                icon.setColorFilter(colorStyle.colorFilter)
                titleText.text = labelFormatter.formatText()
                sizeText.text = syndicateInfo.getSizeLabel()

                (badgeRecycler.adapter as BadgeAdapter).submitList(data.badges)
            }

            // With a null calleFenState the button is left as it is.
            data.calleFenState?.let { bindButton(actionState = it, data = data) }
        }
    }

    /**
     * The cast only checks that the item is an ErrorItem. A listener is attached only if its
     * callback is non-null at bind time, so a callback set later reaches rows that are already
     * bound only after they rebind.
     */
    inner class BetButtonsViewHolder(private val viewBinding: TwoButtonTextBinding) :
        BindingViewHolder(viewBinding) {

        override fun bind(item: Any) {
            super.bind(item)
            val data = item as ErrorItem
            viewBinding.run {
                onPlaceholderClick?.let { block ->
                    firstButton.setOnClickListener { block.invoke() }
                }
                onSyndicateClick?.let { block ->
                    secondButton.setOnClickListener { block.invoke() }
                }
            }
        }
    }

    inner class SyndicateViewHolder(private val viewBinding: TicketListBinding) :
        BindingViewHolder(viewBinding) {

        init {
            setupSyndicateList()
        }

        /**
         * Set up once for each holder, with the same badge adapter, animator and touch-forwarding
         * setup as BetViewHolder.
         */
        private fun setupSyndicateList() {
            viewBinding.ticketRecycler.apply {
                adapter = BadgeAdapter()
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Lets touches on the badge list reach the item's root view
                addOnItemTouchListener(TouchForwarder(viewBinding.root))
            }
        }

        override fun bind(item: Any) {
            super.bind(item)
            val data = item as BetItem

            val syndicateInfo = SyndicateInfoFormatter(data.syndicateMetadata)

            val labelFormatter = BetItemLabelFormatter(
                context = context,
                betItem = data,
                boardDurationSeparator = context.getString(StringIds.string_simple_bet_name)
            )

            // Unlike BetViewHolder's status style, the name and date colour here comes from the
            // bet's lottery tag.
            val color = data.lotteryTag.tagColor(context)

            viewBinding.run {
                (ticketRecycler.adapter as BadgeAdapter).submitList(data.badges)

                cardView.contentDescription = BetIdFormatter(data.id).formatLabel(context)
                nameText.setTextColor(color)
                dateText.setTextColor(color)
                nameText.text = labelFormatter.formatText()
                statusText.text = syndicateInfo.getSizeLabel()
                // The shares text is rendered as HTML link text with no icon.
                priceText.setLinkText(
                    html = syndicateInfo.formatSharesText(context),
                    withIcon = false
                )
            }
        }
    }
}
