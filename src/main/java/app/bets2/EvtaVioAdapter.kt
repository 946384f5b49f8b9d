package app.bets2

import adapter.BaseViewHolder
import adapter.BindingViewHolder
import adapter.ItemAdapter
import adapter.LayoutContainer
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
import app.binding.HeaderBinding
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
import app.network.NetworkIcons
import app.placement.MelveDor
import app.theme3.tagColor
import app.ticket.model.ListType
import app.ticket.model.RoundState
import app.ticket.model.TicketStatus
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.gallevan.evtavio.data.Banner
import cz.garrimex.loterie.ticketui.mytickets.badge.BadgeAdapter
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

/**
 * Each item picks its own view type, and onCreateViewHolder maps that number to a holder. The
 * callbacks below are read when a row is bound or clicked, so set them before items are submitted.
 */
class EvtaVioAdapter : ItemAdapter<ListItem>(LayoutIds.layout_bets_header2, EvtaVioDiffCallback) {
    var onPlaceholderClick: (() -> Unit)? = null
    var onSyndicateClick: (() -> Unit)? = null
    var onBetClick: ((ListType) -> Unit)? = null
    var onBetPositionClick: ((BetItem, Int) -> Unit)? = null
    var onBannerClick: ((Banner) -> Unit)? = null
    var onMelveDorClick: ((MelveDor, Int) -> Unit)? = null
    var onBannerDismiss: ((Banner) -> Unit)? = null
    var onGalleVanShown: ((List<MelveDor>) -> Unit)? = null

    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * These numbers must match the viewType values the ListItem types return. Any other value
     * throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> HeaderViewHolder(inflateBinding(parent, LayoutIds.layout_bets_header2))
            2 -> BetButtonsViewHolder(inflateBinding(parent, LayoutIds.layout_twobutton_text2))
            3 -> MoreBetsViewHolder(inflateBinding(parent, LayoutIds.layout_more2))
            4 -> BetViewHolder(inflateBinding(parent, LayoutIds.layout_bet2))
            5 -> SyndicateViewHolder(inflateBinding(parent, LayoutIds.layout_ticket_list2))
            6 -> EmptyBetsViewHolder(inflateBinding(parent, LayoutIds.layout_empty_text_view2))
            7 -> ActiveBetsPlaceholderViewHolder(parent.context)
            8 -> PromoBannerViewHolder(parent.context)
            9 -> GalleVanViewHolder(parent.context)
            else -> throw IllegalStateException("ViewType: $viewType not supported")
        }
    }

    inner class ActiveBetsPlaceholderViewHolder(context: Context) : ComposeViewHolder<ListItem>(
        ComposeView(
            context
        )
    ) {

        @Composable
        override fun Content(data: ListItem) {
            // Both callbacks are required here, so a null onSyndicateClick or onPlaceholderClick
            // throws as soon as this row composes.
            ActiveBetsPlaceholder(
                onSyndicateClick = requireNotNull(onSyndicateClick),
                onPlaceholderClick = requireNotNull(onPlaceholderClick)
            )
        }
    }

    inner class PromoBannerViewHolder(context: Context) : ComposeViewHolder<PromoBannerItem>(ComposeView(context)) {
        @Composable
        override fun Content(data: PromoBannerItem) {
            // onBannerClick must be set before a banner row composes. onBannerDismiss may stay
            // null.
            PromoBanner(
                banner = data.banner,
                onDismiss = onBannerDismiss,
                onClick = requireNotNull(onBannerClick)
            )
        }
    }

    inner class GalleVanViewHolder(context: Context) : ComposeViewHolder<GalleVanItem>(ComposeView(context)) {
        @Composable
        override fun Content(data: GalleVanItem) {
            // Reported once when the row enters composition
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so new data arriving while the row stays in the
                // same composition is not reported again.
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

                LazyRow(
                    contentPadding = PaddingValues(horizontal = AppDimens.spacingM)
                ) {
                    // LazyRow rejects duplicate keys, so each info.key must be unique within
                    // galleVan.
                    itemsIndexed(
                        data.galleVan,
                        key = { _, melveDor -> melveDor.info.key }
                    ) { index, melveDor ->
                        MelveDorComponent(
                            tag = requireNotNull(melveDor.info.lotteryTag),
                            drawDate = melveDor.info.drawDateDownloadedAt,
                            content = melveDor.info.melvedorSymbols,
                            expectedReturn = requireNotNull(melveDor.info.expectedReturn),
                            placementState = melveDor.state,
                            onClick = { onMelveDorClick?.invoke(melveDor, index) },
                            horizontalPadding = 0.dp
                        )
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(viewBinding: HeaderBinding) :
        BindingViewHolder<HeaderBinding, ListItem>(viewBinding)

    inner class EmptyBetsViewHolder(viewBinding: EmptyBetsBinding) :
        BindingViewHolder<EmptyBetsBinding, EmptySectionItem>(viewBinding) {

        override fun bind(data: EmptySectionItem) {
            super.bind(data)
            // The when covers every RoundState, so adding a state stops this from compiling until
            // it gets a message.
            val text = when (data.sectionType) {
                RoundState.OPEN -> StringIds.string_current_no_bets
                RoundState.FINISHED -> StringIds.string_history_no_bets2
            }.let(context::getString)
            binding.textEvtaVioEmpty.setLinkText(text)
        }
    }

    inner class MoreBetsViewHolder(viewBinding: MoreBetsBinding) :
        BindingViewHolder<MoreBetsBinding, FetchNextItem>(viewBinding) {

        override fun bind(data: FetchNextItem) {
            super.bind(data)
            // The listener is replaced on every bind, so a recycled view reports the listType of
            // the item it currently shows.
            binding.moreView.setOnClickListener {
                onBetClick?.invoke(data.listType)
            }
        }
    }

    inner class BetViewHolder(viewBinding: BetBinding) :
        BindingViewHolder<BetBinding, BetItem>(viewBinding), LayoutContainer {

        /**
         * This runs once per holder, not per bind, so each badge list keeps one adapter across
         * recycling.
         */
        init {
            setupBadgeList()
        }

        private fun setupBadgeList() {
            // The cast assumes the default animator. Turning off change animations keeps badge
            // updates from cross-fading.
            binding.badgeRecycler.apply {
                adapter = BadgeAdapter()
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Lets touches on the badge list reach the item's root view
                addOnItemTouchListener(TouchForwarder(binding.root))
            }
        }

        private fun bindButton(actionState: ActionState, data: BetItem) {
            val buttonState = CalleFenViewState(actionState, context)
            val background = buttonState.icon

            binding.button.run {
                // The position is read at click time, so it follows later moves. It is
                // RecyclerView.NO_POSITION (-1) while the item is being removed.
                setOnClickListener { onBetPositionClick?.invoke(data, bindingAdapterPosition) }
                setTextColor(buttonState.tintColor)
                text = buttonState.text
                setBackground(background)
                // Caps follow the active state, so an inactive button shows its text as given.
                isAllCaps = buttonState.isActive
                isClickable = buttonState.isEnabled
                // iconSize is applied as raw pixels, not sp, so system font scaling does not
                // change it.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonState.iconSize)
            }

            binding.buttonContainer.background = background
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

        override fun bind(data: BetItem) {
            super.bind(data)

            // LOST, WON and IN_PROGRESS share the default colours and CANCELLED is greyed out. Any
            // other status throws while binding.
            val colorStyle = when (data.betType) {
                TicketStatus.LOST,
                TicketStatus.WON,
                TicketStatus.IN_PROGRESS -> DefaultStyle()
                TicketStatus.CANCELLED -> GrayscaleStyle()
                else -> error("Unsupported BetType ${data.betType}")
            }

            // The style holds colour resource ids, which are resolved here for the current theme.
            val primaryColor = ContextCompat.getColor(context, colorStyle.primaryColor)
            val secondaryColor = ContextCompat.getColor(context, colorStyle.secondaryColor)

            val syndicateInfo = SyndicateInfoFormatter(data.syndicateMetadata)
            val labelFormatter = BetItemLabelFormatter(
                context = context,
                betItem = data,
                betName = context.getString(StringIds.string_simple_bet_name)
            )

            binding.run {
                listOf(subtitleText, titleText).forEach {
                    it.setTextColor(primaryColor)
                }
                card.run {
                    contentDescription = BetIdFormatter(data.id).formatLabel(context)
                    setCardBackgroundColor(secondaryColor)
                }
                icon.setColorFilter(colorStyle.colorFilter)
                titleText.text = labelFormatter.formatText()
                sizeText.text = syndicateInfo.getSizeLabel()

                (badgeRecycler.adapter as BadgeAdapter).setBadges(data.badges)
            }

            // With a null calleFenState the button is left as it is.
            data.calleFenState?.let { bindButton(actionState = it, data = data) }
        }
    }

    inner class BetButtonsViewHolder(viewBinding: TwoButtonTextBinding) :
        BindingViewHolder<TwoButtonTextBinding, ErrorItem>(viewBinding) {

        override fun bind(data: ErrorItem) {
            super.bind(data)
            binding.run {
                // The callback is captured at bind time. One assigned later takes effect only
                // after the row is bound again, and a null callback leaves any earlier listener in
                // place.
                onPlaceholderClick?.let { block ->
                    firstButton.setOnClickListener { block.invoke() }
                }
                onSyndicateClick?.let { block ->
                    secondButton.setOnClickListener { block.invoke() }
                }
            }
        }
    }

    inner class SyndicateViewHolder(viewBinding: TicketListBinding) :
        BindingViewHolder<TicketListBinding, BetItem>(viewBinding) {

        init {
            setupSyndicateList()
        }

        private fun setupSyndicateList() {
            binding.ticketRecycler.apply {
                adapter = BadgeAdapter()
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Lets touches on the badge list reach the item's root view
                addOnItemTouchListener(TouchForwarder(binding.root))
            }
        }

        override fun bind(data: BetItem) {
            super.bind(data)

            val syndicateInfo = SyndicateInfoFormatter(data.syndicateMetadata)

            val labelFormatter = BetItemLabelFormatter(
                context = context,
                betItem = data,
                betName = context.getString(StringIds.string_simple_bet_name2)
            )

            // Unlike BetViewHolder, the text colour here comes from the lottery tag, not from the
            // ticket status.
            val color = tagColor(data.lotteryTag, context)

            binding.run {
                (ticketRecycler.adapter as BadgeAdapter).setBadges(data.badges)

                cardView.contentDescription = BetIdFormatter(data.id).formatLabel(context)
                nameText.setTextColor(color)
                dateText.setTextColor(color)
                nameText.text = labelFormatter.formatText()
                statusText.text = syndicateInfo.getSizeLabel()
                // linkify = false keeps the shares text from being turned into links.
                textEvtaVioSyndicateShares.setLinkText(
                    text = syndicateInfo.formatSharesText(context),
                    linkify = false
                )
            }
        }
    }
}
