/*
 * Fills the syndicate detail list. Each ListItem reports its viewType, onCreateViewHolder turns
 * that number into a layout and a holder, and each holder's bind casts the item to the model type
 * it expects before filling its views. Share items report taps through the inherited
 * onClickListener. The two share-control holders report taps through actionClickListener and both
 * draw the same sharesController summary. An item's viewType value must match the branch whose
 * holder expects its type.
 */
package syndicate5

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import app.binding3.setLinkText
import app.format.BoardCountText
import app.format.BoardFormatterFactory
import app.format.BoardSummaryText
import app.items.BoardsHeaderItem
import app.items.DeadlineToJoinItem
import app.items.DetailHeaderItem
import app.board.items.ListItem
import app.items.NormalBoardItem
import app.items.RemainingSharesItem
import app.items.ShareSyndicateItem
import app.items.SharesControlsItem
import app.items.SuccessfulActionBoxItem
import app.items.SyndicateDescriptionItem
import app.items.SystemBoardItem
import app.resources3.LayoutIds
import app.ui.grid.DisplayItemDiffCallback
import app.ui.binding4.AbstractQuantityBinding
import app.ui.binding4.ButtonBarBinding2
import app.ui.binding4.CardBindingBase
import app.ui.binding4.CardIconBinding
import app.ui.binding4.FourTextBinding
import app.ui.binding4.ImageTextBinding
import app.ui.binding4.InfoRowBinding
import app.ui.binding4.LabelBinding
import app.ui.binding4.PaymentSummaryBinding
import app.ui.binding4.ProgressBinding
import app.ui.binding4.ShareSummaryBinding
import app.ui.binding4.SingleButtonBinding
import app.ui.binding4.TicketDetailsBinding
import app.ui.binding4.ThreeTextBinding
import app.ui.binding4.TwoLabelBinding
import app.ui.text.GenericBoardLabel
import app.viewmodel.base.PaymentSummaryModel
import app.syndicate.label.ArrowState
import app.syndicate.label.DrawDateLabel
import app.syndicate.label.JoinDeadlineLabel
import app.syndicate.label.QuantityLabel
import app.syndicate.label.SyndicateActionLabel
import app.syndicate.label.SyndicateImageLoader
import app.syndicate.label.SyndicateSizeLabel
import app.syndicate.label.YesNoLabel

class SharesAdapter(
	private val sharesController: PaymentSummaryModel,
	private val referrer: String
) :
	ItemAdapter<ListItem>(LayoutIds.item_syndicate_detail_header, DisplayItemDiffCallback) {
	/**
	 * The property is read when the tap happens, not at bind time. So a listener assigned after
	 * binding still receives taps, and null makes taps do nothing. The Unit argument carries no
	 * data.
	 */
	var actionClickListener: ((Unit) -> Unit)? = null

	override fun getItemViewType(position: Int): Int {
		// Throws ClassCastException if the adapter holds anything other than a ListItem.
		val item = getItem(position) as ListItem
		return item.viewType
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		// The numbers 0 to 14 each select one layout and holder. Any other value throws
		// IllegalStateException, so a new item type needs its own branch. Each cast after
		// inflation must match the binding class of the inflated layout, or it throws
		// ClassCastException.
		return when (viewType) {
			0 -> HeaderImageViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_header) as ThreeTextBinding)
			1 -> RemainingSharesViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_remaining_shares) as ProgressBinding)
			2 -> ActionButtonViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_shares_controls_solid) as ShareSummaryBinding)
			3 -> ButtonViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_shares_controls_outlined) as PaymentSummaryBinding)
			4 -> ClickableItemViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_share_syndicate_solid) as SingleButtonBinding)
			5 -> ClickableViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_share_syndicate_outlined) as ButtonBarBinding2)
			6 -> InfoViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_description) as TicketDetailsBinding)
			7 -> RotatedTextViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_board_header) as CardIconBinding)
			8 -> BoardViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_normal_board) as CardBindingBase)
			9 -> EmptyStateViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_addon_lottery) as TwoLabelBinding)
			10 -> BoardCaptionViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_system_board) as FourTextBinding)
			11 -> SpacerViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_user_shares) as AbstractQuantityBinding)
			12 -> DeadlineViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_deadline_to_join) as LabelBinding)
			13 -> DescriptionViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_successful_box) as ImageTextBinding)
			14 -> DividerViewHolder(inflateBinding(parent, LayoutIds.item_syndicate_detail_failed_box) as InfoRowBinding)
			else -> throw IllegalStateException("Unsupported view type: $viewType")
		}
	}

	inner class HeaderImageViewHolder(binding: ThreeTextBinding) : BindingViewHolder(binding) {
		/**
		 * Every holder's bind(Any) casts to a single item type. An item whose viewType routes it
		 * to the wrong holder fails here with ClassCastException.
		 */
		override fun bind(item: Any) = bind(item as DetailHeaderItem)

		fun bind(item: DetailHeaderItem) {
			// super.bind runs before the holder-specific assignments below, so those assignments
			// win over anything it writes to the same views.
			super.bind(item)
			// The loader receives the adapter-wide referrer together with the item, and loads the
			// image into the icon view.
			val imageLoader = SyndicateImageLoader(item, referrer)
			val icon = (binding as ThreeTextBinding).icon
			imageLoader.loadInto(icon)
		}
	}

	inner class RemainingSharesViewHolder(binding: ProgressBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as RemainingSharesItem)

		fun bind(item: RemainingSharesItem) {
			super.bind(item)
			// The remaining and total share counts are combined into one label, which is set as
			// link text.
			val quantity = QuantityLabel(item.remainingShares, item.totalShares).getText(context2)
			(binding as ProgressBinding).labelView.setLinkText(quantity)
		}
	}

	inner class ClickableViewHolder(binding: ButtonBarBinding2) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as ShareSyndicateItem)

		fun bind(item: ShareSyndicateItem) {
			super.bind(item)
			(binding as ButtonBarBinding2).actionButton.setOnClickListener {
				onClickListener?.invoke(item)
			}
		}
	}

	inner class ClickableItemViewHolder(binding: SingleButtonBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as ShareSyndicateItem)

		fun bind(item: ShareSyndicateItem) {
			super.bind(item)
			(binding as SingleButtonBinding).actionButton.setOnClickListener {
				onClickListener?.invoke(item)
			}
		}
	}

	inner class ButtonViewHolder(binding: PaymentSummaryBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as SharesControlsItem)

		fun bind(item: SharesControlsItem) {
			super.bind(item)
			(binding as PaymentSummaryBinding).setSummary(sharesController)
			// The button text depends only on whether the user has already bought shares.
			val label = YesNoLabel(item.userHasPurchasedShares).getLabel(context2)
			binding.confirmButton.apply {
				text = label
				setOnClickListener {
					actionClickListener?.invoke(Unit)
				}
			}
		}
	}

	inner class ActionButtonViewHolder(binding: ShareSummaryBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as SharesControlsItem)

		fun bind(item: SharesControlsItem) {
			super.bind(item)
			(binding as ShareSummaryBinding).setSummary(sharesController)
			// Same label and tap forwarding as the outlined controls holder, but applied to this
			// layout's shareButton.
			val label = YesNoLabel(item.userHasPurchasedShares).getLabel(context2)
			binding.shareButton.apply {
				text = label
				setOnClickListener {
					actionClickListener?.invoke(Unit)
				}
			}
		}
	}

	inner class InfoViewHolder(binding: TicketDetailsBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as SyndicateDescriptionItem)

		fun bind(item: SyndicateDescriptionItem) {
			super.bind(item)
			// The draw date goes to the subtitle. Syndicate size and number of combinations form
			// the status line.
			val date = DrawDateLabel(item.drawDate).getFormattedDate()
			val line = SyndicateSizeLabel(item.syndicateSize, item.numberOfCombinations).getDescription(
				context2
			)
			(binding as TicketDetailsBinding).subtitleText.text = date
			binding.statusText.text = line
		}
	}

	/**
	 * This holder has no bind override, so the failed-box layout receives only the base binding.
	 */
	inner class DividerViewHolder(binding: InfoRowBinding) : BindingViewHolder(binding)

	inner class RotatedTextViewHolder(binding: CardIconBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as BoardsHeaderItem)

		fun bind(item: BoardsHeaderItem) {
			super.bind(item)
			// Label and arrow rotation come from the same flag (ArrowState takes it as expanded), so they stay in step.
			val state = ArrowState(!item.isCollapsed)
			(binding as CardIconBinding).titleView.text = state.getLabel(context2)
			binding.iconView.rotation = state.rotationAngle
		}
	}

	inner class BoardViewHolder(binding: CardBindingBase) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as NormalBoardItem)

		internal fun bind(item: NormalBoardItem) {
			super.bind(item)
			// The label comes from the board type and the board's index. The value text comes from
			// a formatter chosen for that board.
			val label = GenericBoardLabel(item.board.boardType, item.boardIndex).describe(context2)
			val value = BoardFormatterFactory.formatterFor(item.board).format(context2)

			(binding as CardBindingBase).apply {
				labelView.text = label
				valueView.text = value
			}
		}
	}

	/**
	 * This holder has no bind override, so the add-on lottery layout receives only the base
	 * binding.
	 */
	inner class EmptyStateViewHolder(binding: TwoLabelBinding) : BindingViewHolder(binding)

	inner class DeadlineViewHolder(binding: LabelBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as DeadlineToJoinItem)

		fun bind(item: DeadlineToJoinItem) {
			super.bind(item)
			// The join deadline is turned into text and set as link text on the title.
			val date = JoinDeadlineLabel(item.deadlineToJoin).getText(context2)
			(binding as LabelBinding).titleView.setLinkText(date)
		}
	}

	inner class DescriptionViewHolder(binding: ImageTextBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as SuccessfulActionBoxItem)

		fun bind(item: SuccessfulActionBoxItem) {
			super.bind(item)
			// The subtitle text is chosen by the item's ObreVexAction.
			val text = SyndicateActionLabel(item.obreVexAction).getLabel(context2)
			(binding as ImageTextBinding).subtitleText.text = text
		}
	}

	inner class BoardCaptionViewHolder(binding: FourTextBinding) : BindingViewHolder(binding) {
		override fun bind(item: Any) = bind(item as SystemBoardItem)

		internal fun bind(item: SystemBoardItem) {
			super.bind(item)
			// The caption depends on both the board and the number of combinations; the footer
			// depends only on the board.
			val header = BoardCountText(item.board, item.numberOfCombinations).describe(context2)
			val summary = BoardSummaryText(item.board).describe(context2)

			(binding as FourTextBinding).apply {
				captionText.setLinkText(header)
				footerText.text = summary
			}
		}
	}

	/**
	 * This holder has no bind override, so the user-shares layout receives only the base binding.
	 */
	inner class SpacerViewHolder(binding: AbstractQuantityBinding) : BindingViewHolder(binding)
}
