/*
 * Turns a list of DetailItem rows into board screen rows and routes button taps to a shared
 * listener. getItemViewType reads each item's own viewType, onCreateViewHolder maps that number (0
 * to 14) to a layout and a holder, and holders that override bind cast the item to one expected
 * subtype and fill in their texts. Taps reach the nullable listener in three ways: animated
 * buttons call markBoardDone after the animation ends, close and left buttons call loadBoardFlow,
 * and the menu button calls regenerateBoards. While listener is null, every tap still animates but
 * nothing is notified.
 */
package app.preferences.board

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.postDelayed
import app.binding3.setLinkText
import app.format.BoardCountText
import app.format.BoardFormatterFactory
import app.format.BoardSummaryText
import app.format.DrawDateFormatter
import app.format.SyndicateSizeText
import app.format.SyndicateTypeText
import app.resources.AttrIds
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.ticket.items.AddonLotteryItem
import app.ticket.items.BoardsDescriptionItem
import app.ticket.items.DetailItem
import app.ticket.items.DrawDateItem
import app.ticket.items.GenerateBoardsItem
import app.ticket.items.NormalBoardItem
import app.ticket.items.OverviewTitleItem
import app.ticket.items.SyndicateSizeItem
import app.ticket.items.SyndicateTypeItem
import app.ticket.items.SystemBoardItem
import app.ui.binding4.AbstractCardTextBinding
import app.ui.binding4.AbstractIconTextBinding
import app.ui.binding4.AbstractTextPairBinding
import app.ui.binding4.ButtonOnlyBinding
import app.ui.binding4.CardTextBinding2
import app.ui.binding4.DualButtonCardBinding
import app.ui.binding4.MessageBinding
import app.ui.binding4.PriceCardBinding
import app.ui.binding4.PriceSheetBinding
import app.ui.binding4.ProgressItemBinding
import app.ui.binding4.ResultTextBinding
import app.ui.binding4.SummaryItemBinding
import app.ui.binding4.TextMessageBinding
import app.ui.binding4.TwoTextLayoutBinding
import app.ui.binding4.CardImageBinding
import app.ui.text.GenericBoardLabel
import board.BoardItemListener
import lottery.tagdrawables.LotteryTagDrawables

internal class BoardItemAdapter(
) : ItemAdapter<DetailItem>(
    LayoutIds.itemBoardInfo,
    ItemTypeProvider,
) {

    /**
     * Every click lambda reads this property when the tap happens, not when the row is bound, so
     * setting or replacing it also affects rows already on screen.
     */
    var listener: BoardItemListener? = null

    /**
     * The returned number decides which holder is created, so each item's viewType must be one of
     * the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item: DetailItem = getItem(position)
        return item.viewType
    }

    /**
     * Each case casts the inflated binding to the class its holder expects, and a mismatch throws
     * ClassCastException. Any number outside 0 to 14 fails through error(). The holder later casts
     * its item as well, so an item's viewType must match its class: for example, viewType 2 must
     * be a SystemBoardItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewBinding = when (viewType) {

            0 -> HeaderHolder(
                inflateBinding(parent, LayoutIds.itemBoardsHeader) as TextMessageBinding,
            )

            1 -> BoardInfoHolder(
                inflateBinding(parent, LayoutIds.itemBoardInfo) as app.ui.binding4.CardTextBinding2,
            )

            2 -> BoardCaptionHolder(
                inflateBinding(parent, LayoutIds.itemBoardCaption) as PriceSheetBinding,
            )

            3 -> ActionButtonHolder(
                inflateBinding(parent, LayoutIds.itemActionButton) as CardImageBinding,
            )

            4 -> ColorHolder(
                inflateBinding(parent, LayoutIds.itemColor) as ButtonOnlyBinding,
            )

            5 -> SummaryHolder(
                inflateBinding(parent, LayoutIds.itemSummary) as SummaryItemBinding,
            )

            6 -> DescriptionHolder(
                inflateBinding(parent, LayoutIds.itemDescription) as ResultTextBinding,
            )

            7 -> SpaceHolder(
                inflateBinding(parent, LayoutIds.itemSpace) as AbstractIconTextBinding,
            )

            8 -> LegendHolder(
                inflateBinding(parent, LayoutIds.itemLegend) as TwoTextLayoutBinding,
            )

            9 -> HintHolder(
                inflateBinding(parent, LayoutIds.itemHint) as PriceCardBinding,
            )

            10 -> DividerHolder(
                inflateBinding(parent, LayoutIds.itemDivider) as AbstractTextPairBinding,
            )

            11 -> PaddingHolder(
                inflateBinding(parent, LayoutIds.itemPadding) as AbstractCardTextBinding,
            )

            12 -> SpacerHolder(
                inflateBinding(parent, LayoutIds.itemSpacer) as MessageBinding,
            )

            13 -> ProgressHolder(
                inflateBinding(parent, LayoutIds.itemProgress) as ProgressItemBinding,
            )

            14 -> GenerateBoardHolder(
                inflateBinding(parent, LayoutIds.itemGenerateBoard) as DualButtonCardBinding,
            )

            else -> error("View type not supported: $viewType")
        }

        return viewBinding
    }

    /**
     * Loads a new animation on each call and replaces any click listener already on the button, so
     * rebinding a recycled row does not stack listeners. The index is captured now:
     * BoardCaptionHolder passes 0, and GenerateBoardHolder passes its board index, for example 3,
     * which later becomes markBoardDone(3).
     */
    private fun setupClickAnimation(button: AppCompatImageButton, index: Int) {
        val clickAnimation =
            AnimationUtils.loadAnimation(button.getContext(), AttrIds.clickAnimation)
        button.setOnClickListener {
            onAnimatedClick(button, clickAnimation, this, index, it)
        }
    }

    // Keeps the button disabled while the click animation plays, then notifies the listener.
    private fun onAnimatedClick(
        button: AppCompatImageButton,
        clickAnimation: Animation,
        adapter: BoardItemAdapter,
        index: Int,
        view: View
    ) {
        // Disabling the button first means taps made during the animation do nothing, so only one
        // delayed callback is queued per animation.
        button.isEnabled = false
        button.startAnimation(clickAnimation)
        // The delay equals the animation's duration, so the listener runs once the animation ends.
        // The button is re-enabled even when listener is null.
        button.postDelayed(
            action = {
                adapter.listener?.markBoardDone(index)
                button.isEnabled = true
            },
            delayInMillis = clickAnimation.duration,
        )
    }

    /**
     * Shows a SystemBoardItem as a title and a summary with two buttons, and both buttons always
     * use board index 0.
     */
    internal inner class BoardCaptionHolder(binding: PriceSheetBinding)
        : BindingViewHolder(binding) {

        fun bindBoardCaption(data: SystemBoardItem) {
            super.bind(data)
            // The count text is built from both the board and the item's numberOfCombinations,
            // while the summary uses only the board.
            val countText =
                BoardCountText(data.board, data.numberOfCombinations).describe(context)

            val summaryText =
                BoardSummaryText(data.board).describe(context)

            with(binding as PriceSheetBinding) {
                titleText
                    .setLinkText(countText)
                subtitleText.text = summaryText
                // Editable boards get start-aligned summary text, and read-only boards get
                // centered text.
                subtitleText.gravity = if (data.editable) {
                    Gravity.START
                } else {
                    Gravity.CENTER
                }

                // The info button goes through the animated path and ends in markBoardDone(0). The
                // close button calls loadBoardFlow(0) at once, with no animation.
                setupClickAnimation(infoButton, 0)

                closeButton.setOnClickListener {
                    listener?.loadBoardFlow(0)
                }
            }
        }

        override fun bind(item: Any) {
            bindBoardCaption(item as SystemBoardItem)
        }
    }

    /**
     * Binds AddonLotteryItem rows that have a single menu button.
     */
    inner class ActionButtonHolder(
        binding: CardImageBinding,
    ) :
        BindingViewHolder(binding) {

        /**
         * Loaded once for each holder and reused on every bind, unlike setupClickAnimation, which
         * loads the animation again on each call.
         */
        private val anim: Animation = AnimationUtils.loadAnimation(
            context,
            AttrIds.clickAnimation,
        )

        fun bindAction(data: AddonLotteryItem) {
            super.bind(data)

            val button = (binding as CardImageBinding).menuButton
            // Follows the same disable, animate and delay pattern as onAnimatedClick, but then
            // calls regenerateBoards, which takes no index.
            button.setOnClickListener {
                button.isEnabled = false
                button.startAnimation(anim)
                button.postDelayed(
                    action = {
                        listener?.regenerateBoards()
                        button.isEnabled = true
                    },
                    delayInMillis = anim.duration,
                )
            }
        }

        override fun bind(item: Any) {
            bindAction(item as AddonLotteryItem)
        }
    }

    /**
     * Displays a NormalBoardItem as read-only text, with no buttons.
     */
    inner class BoardInfoHolder(binding: app.ui.binding4.CardTextBinding2)
        : BindingViewHolder(binding) {

        fun bindBoardInfo(data: NormalBoardItem) {
            super.bind(data)

            // The title depends on the board type and the item's boardIndex, and the detail text
            // comes from a formatter picked for the board.
            val titleText = GenericBoardLabel(data.board.boardType, data.boardIndex)
                .describe(context)

            val detailText = BoardFormatterFactory.formatterFor(data.board)
                .format(context)

            with(binding as app.ui.binding4.CardTextBinding2) {
                primaryText.text = titleText
                secondaryText.text = detailText
            }
        }

        override fun bind(item: Any) {
            bindBoardInfo(item as NormalBoardItem)
        }
    }

    internal inner class ColorHolder(binding: ButtonOnlyBinding) :
        BindingViewHolder(binding) {

        /**
         * Colors the action button's background with the text color looked up for the item's
         * lottery tag. No click listener is set here.
         */
        fun bindColor(data: GenerateBoardsItem) {
            super.bind(data)

            val color = LotteryTagDrawables.getTagTextColor(
                context,
                data.lotteryTag,
            )

            (binding as ButtonOnlyBinding).actionButton.setBackgroundColor(color)
        }

        override fun bind(item: Any) {
            bindColor(item as GenerateBoardsItem)
        }
    }

    internal inner class SummaryHolder(binding: SummaryItemBinding)
        : BindingViewHolder(binding) {

        /**
         * Uses describeWithPrefix, whereas LegendHolder uses describe on the same
         * SyndicateSizeText type.
         */
        fun bindSummary(data: OverviewTitleItem) {
            super.bind(data)

            val syndicateSizeItemText = SyndicateSizeText(data.syndicateSize)
                .describeWithPrefix(context)

            with(binding as SummaryItemBinding) {
                summaryText.text = syndicateSizeItemText
            }
        }

        override fun bind(item: Any) {
            bindSummary(item as OverviewTitleItem)
        }
    }

    internal inner class DescriptionHolder(binding: ResultTextBinding)
        : BindingViewHolder(binding) {

        /**
         * The draw date is formatted without a context, unlike the other holders' text builders.
         */
        fun bindDescription(data: DrawDateItem) {
            super.bind(data)

            val descriptionText =
                DrawDateFormatter(data.drawDate).format()

            with(binding as ResultTextBinding) {
                secondText.text = descriptionText
            }
        }

        override fun bind(item: Any) {
            bindDescription(item as DrawDateItem)
        }
    }

    internal inner class LegendHolder(binding: TwoTextLayoutBinding)
        : BindingViewHolder(binding) {

        fun bindLegend(data: SyndicateSizeItem) {
            super.bind(data)

            val syndicateSizeText = SyndicateSizeText(data.syndicateSize)
                .describe(context)

            with(binding as TwoTextLayoutBinding) {
                subtitleView.text = syndicateSizeText
            }
        }

        override fun bind(item: Any) {
            bindLegend(item as SyndicateSizeItem)
        }
    }

    internal inner class HintHolder(binding: PriceCardBinding)
        : BindingViewHolder(binding) {

        fun bindHint(data: SyndicateTypeItem) {
            super.bind(data)

            val syndicateTypeText = SyndicateTypeText(data.syndicateType)
                .describe(context)

            with(binding as PriceCardBinding) {
                subtitleView.text = syndicateTypeText
            }
        }

        override fun bind(item: Any) {
            bindHint(item as SyndicateTypeItem)
        }
    }

    /**
     * This holder and PaddingHolder, SpacerHolder, ProgressHolder and SpaceHolder do not override
     * bind, so whatever their layouts show is not set from item data here.
     */
    internal inner class DividerHolder(binding: AbstractTextPairBinding)
        : BindingViewHolder(binding)

    internal inner class PaddingHolder(binding: AbstractCardTextBinding)
        : BindingViewHolder(binding)

    inner class SpacerHolder(binding: MessageBinding)
        : BindingViewHolder(binding) {

    }

    inner class ProgressHolder(
        binding: ProgressItemBinding,
    ) : BindingViewHolder(binding)

    inner class HeaderHolder(binding: TextMessageBinding)
        : BindingViewHolder(binding) {

        /**
         * The message is always the same string resource. Nothing is read from the item apart from
         * what super.bind does with it.
         */
        fun bindHeader(data: BoardsDescriptionItem) {
            super.bind(data)

            (binding as TextMessageBinding).messageView.text = context.getString(StringIds.boardsDescription)
        }

        override fun bind(item: Any) {
            bindHeader(item as BoardsDescriptionItem)
        }
    }

    inner class SpaceHolder(binding: AbstractIconTextBinding)
        : BindingViewHolder(binding)

    /**
     * Shows the same texts as BoardInfoHolder for a NormalBoardItem, and adds a button pair keyed
     * by the item's boardIndex.
     */
    inner class GenerateBoardHolder(binding: DualButtonCardBinding)
        : BindingViewHolder(binding) {

        fun bindGenerateBoard(data: NormalBoardItem) {
            super.bind(data)

            val boardTitle = GenericBoardLabel(data.board.boardType, data.boardIndex)
                .describe(context)

            val detailText = BoardFormatterFactory.formatterFor(data.board)
                .format(context)

            with(binding as DualButtonCardBinding) {
                titleText.text = boardTitle
                subtitleText.text = detailText

                val button = rightButton

                // The right button goes through the animated path and reports markBoardDone with
                // this row's boardIndex once the animation ends.
                setupClickAnimation(button, data.boardIndex)

                // The left button calls loadBoardFlow with the same boardIndex straight away, with
                // no animation or disabling.
                leftButton.setOnClickListener { listener?.loadBoardFlow(data.boardIndex) }
            }
        }

        override fun bind(item: Any) {
            bindGenerateBoard(item as NormalBoardItem)
        }
    }
}
