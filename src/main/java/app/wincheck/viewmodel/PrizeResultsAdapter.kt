/*
 * Shows draw results as RecyclerView rows. getItemViewType turns each Slot's position code into a
 * view type, onCreateViewHolder inflates the matching binding and wraps it in an inner holder, and
 * each holder's bind casts the item to its model and fills the views, often through a mapper or
 * formatter. Codes and view types with no local case go to ViewHolderFactory, which also gets the
 * shared view pool and the click listener. The three mapper fields are built once per adapter and
 * reached by the inner holders through the outer instance.
 */
package app.wincheck.viewmodel

import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import adapter.BindingViewHolder
import adapter.ItemAdapter

import app.binding3.loadDrawable
import app.board.BlueBoard
import app.board.GreenBoard
import app.board.HighBoard
import app.board.LowBoard
import app.board.NormalBoard
import app.board.RedBoard
import app.board.SymbolBoard
import app.defaults.format
import app.draw3.Slot
import app.defaults.toDecimal
import app.garnolin.model.AddonInfoBoxItem
import app.garnolin.model.AddonMatchingNumbersItem
import app.garnolin.model.AddonMatchingNumbersWinItem
import app.garnolin.model.DrawHeaderItem
import app.garnolin.model.JackpotBannerItem
import app.garnolin.model.LossHeaderItem
import app.garnolin.model.MatchableItem
import app.garnolin.model.MatchingNumbersHeaderItem
import app.garnolin.model.WinResultItem
import app.lottery.results.MatchableBoard
import app.lottery.results.BraraRexBoardResult
import app.lottery.results.Rychla6BoardResult
import app.lottery.results3.AddonInfoTextMapper
import app.lottery.results3.GameNameResourceMapper
import app.lottery.results3.GameTitleFormatter
import app.lottery.results3.R6ResultLabels
import app.lottery.results3.WinResultTextFormatter
import app.listeners3.TimeListener
import app.resources.StringIds
import app.result2.ResultItemFactory
import app.talmerix.AmountLabel
import app.talmerix.DrawLabelFactory
import app.talmerix.WinStatusChecker
import app.theme3.ifEmptyUse
import app.theme3.joinWith
import app.theme3.tagColor
import app.dalvirio.di.BoardStrings
import app.dalvirio.di.ViewTypes
import app.dalvirio.di.WinColors
import app.dalvirio.di.WinIcons

import databinding.ItemAddonWinInfoBoxBinding
import databinding.ItemLossResultBinding
import databinding.ItemPowerSpinSetResultBinding
import databinding.ItemDoubleSetBinding
import databinding.ItemInProgressResultBinding
import databinding.ItemDrawHeaderBinding
import databinding.ItemDoubleSetHeaderBinding
import databinding.ItemAddonMatchingNumbersBinding
import databinding.ItemMatchingNumbersHeaderBinding
import databinding.ItemAddonMatchingNumbersWinBinding
import databinding.ItemSingleSetHeaderBinding
import databinding.ItemSingleSetBinding
import databinding.ItemWinResultBinding
import databinding.ItemNoGuaranteeBinding
import databinding.ItemPowerSpinSetHeaderBinding
import databinding.ItemCheckNextBinding
import databinding.ItemR6GameResultBinding
import databinding.ItemJackpotBannerBinding

import design.DesignColors

import talsalor.GameNameMapper

import app.bets.model.asTag

import java.math.BigDecimal

import lottery.list.ViewHolderFactory

import resultmessages.MessageFactory

/**
 * The listener is not used by any holder defined here; it is handed only to holders that
 * ViewHolderFactory creates.
 */
class PrizeResultsAdapter(private val specialPrizeClickListener: TimeListener) :
  ItemAdapter<Slot>(ViewTypes.drawHeader, PrizeResultsDiffCallbacks) {

  /**
   * One pool per adapter instance, passed to every holder that ViewHolderFactory builds.
   */
  private val viewPool = RecyclerView.RecycledViewPool()

  /**
   * Created once and reused for every bind: prizeMapper by PrizeViewHolder, detailsMapper by
   * DetailsViewHolder and winMapper by WinHeaderViewHolder.
   */
  private val prizeMapper = MessageFactory()
  private val detailsMapper = ResultItemFactory()
  private val winMapper = DrawLabelFactory()

  /**
   * The when reads the item's position property, a row code carried by the Slot, not the adapter
   * index passed in. Codes 12, 13, 17, negatives and anything above 20 reach the else branch. For
   * example, an item whose position is 14 becomes ViewTypes.tryAgain and is later built as a
   * TryAgainViewHolder over ItemJackpotBannerBinding.
   */
  override fun getItemViewType(position: Int) = when (getItem(position).position) {
    0 -> ViewTypes.drawHeader
    1 -> ViewTypes.matchingNumbersHeader
    2 -> ViewTypes.header
    3 -> ViewTypes.details
    4 -> ViewTypes.placeholder
    5 -> ViewTypes.prize
    6 -> ViewTypes.matchingNumbers
    7 -> ViewTypes.separator
    8 -> ViewTypes.spacer
    9 -> ViewTypes.result
    10 -> ViewTypes.background
    11 -> ViewTypes.divider
    14 -> ViewTypes.tryAgain
    15 -> ViewTypes.matchingNumbersWin
    16 -> ViewTypes.summary
    18 -> ViewTypes.amount
    19 -> ViewTypes.space
    20 -> ViewTypes.board
    // Item types not handled here are mapped by the shared view holder factory
    else -> ViewHolderFactory.viewTypeMapper(getItem(position).position)
  }

  /**
   * Each branch casts the result of inflateBinding to the binding its holder expects, so
   * inflateBinding must return that binding class for the view type, or the cast throws
   * ClassCastException. A view type added to getItemViewType without a branch here falls to
   * ViewHolderFactory.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
    ViewTypes.drawHeader -> WinHeaderViewHolder(inflateBinding(parent, viewType) as ItemDrawHeaderBinding)
    ViewTypes.matchingNumbersHeader -> TitleViewHolder(inflateBinding(parent, viewType) as ItemMatchingNumbersHeaderBinding)
    ViewTypes.header -> HeaderViewHolder(inflateBinding(parent, viewType) as ItemDoubleSetHeaderBinding)
    ViewTypes.details -> DetailsViewHolder(inflateBinding(parent, viewType) as ItemDoubleSetBinding)
    ViewTypes.placeholder -> PlaceholderViewHolder(inflateBinding(parent, viewType) as ItemSingleSetHeaderBinding)
    ViewTypes.space -> SpaceViewHolder(inflateBinding(parent, viewType) as ItemPowerSpinSetHeaderBinding)
    ViewTypes.prize -> PrizeViewHolder(inflateBinding(parent, viewType) as ItemSingleSetBinding)
    ViewTypes.matchingNumbers -> DrawInfoViewHolder(inflateBinding(parent, viewType) as ItemAddonMatchingNumbersBinding)
    ViewTypes.separator -> SeparatorViewHolder(inflateBinding(parent, viewType) as ItemNoGuaranteeBinding)
    ViewTypes.spacer -> SpacerViewHolder(inflateBinding(parent, viewType) as ItemCheckNextBinding)
    ViewTypes.result -> ResultViewHolder(inflateBinding(parent, viewType) as ItemWinResultBinding)
    ViewTypes.background -> BackgroundViewHolder(inflateBinding(parent, viewType) as ItemLossResultBinding)
    ViewTypes.divider -> DividerViewHolder(inflateBinding(parent, viewType) as ItemInProgressResultBinding)
    ViewTypes.tryAgain -> TryAgainViewHolder(inflateBinding(parent, viewType) as ItemJackpotBannerBinding)
    ViewTypes.summary -> SummaryViewHolder(inflateBinding(parent, viewType) as ItemR6GameResultBinding)
    ViewTypes.matchingNumbersWin -> MoneyViewHolder(inflateBinding(parent, viewType) as ItemAddonMatchingNumbersWinBinding)
    ViewTypes.amount -> AmountViewHolder(inflateBinding(parent, viewType) as ItemAddonWinInfoBoxBinding)
    ViewTypes.board -> BoardViewHolder(inflateBinding(parent, viewType) as ItemPowerSpinSetResultBinding)
    else -> ViewHolderFactory.createViewHolder(viewType, inflateBinding(parent, viewType), viewPool, specialPrizeClickListener)
  }

  inner class AmountViewHolder(binding: ItemAddonWinInfoBoxBinding) :
    BindingViewHolder(binding) {
    /**
     * Every holder's bind casts the item to its model type, and an item of another type throws
     * ClassCastException, so the view type chosen for a row must match its Slot class.
     */
    override fun bind(item: Any) = bindData(item as AddonInfoBoxItem)

    fun bindData(item: AddonInfoBoxItem) {
      // Each bindData calls super.bind first, so the base bind runs before the row's views are
      // filled.
      super.bind(item)

      // Unlike the shared mapper fields, this mapper is built anew for each bound item from its
      // infoBox.
      val mapper = AddonInfoTextMapper(item.infoBox)

      (binding as ItemAddonWinInfoBoxBinding).textInfo.text = mapper.getAddonInfoText(context)
    }
  }

  inner class DrawInfoViewHolder(binding: ItemAddonMatchingNumbersBinding) :
    BindingViewHolder(binding) {
    override fun bind(item: Any) = bindData(item as AddonMatchingNumbersItem)

    fun bindData(item: AddonMatchingNumbersItem) {
      super.bind(item)

      val show = item.matchingNumbers

      (binding as ItemAddonMatchingNumbersBinding).textMatchingNumbers.text = show.joinWith(context.getString(StringIds.matching_figures_separator))
        .ifEmptyUse(context.getString(StringIds.noMatchingNumbers))
    }
  }

  inner class MoneyViewHolder(binding: ItemAddonMatchingNumbersWinBinding) :
    BindingViewHolder(binding) {
    override fun bind(item: Any) = bindData(item as AddonMatchingNumbersWinItem)

    fun bindData(item: AddonMatchingNumbersWinItem) {
      super.bind(item)

      val show = item.win

      (binding as ItemAddonMatchingNumbersWinBinding).textWin.text = show.format(context)
    }
  }

  /**
   * Static row with no bind override, so only the base bind runs and the layout shows as inflated;
   * the same holds for every other holder declared without a body.
   */
  inner class SpacerViewHolder(b: ItemCheckNextBinding) :
    BindingViewHolder(b)

  inner class HeaderViewHolder(b: ItemDoubleSetHeaderBinding) :
    BindingViewHolder(b)

  inner class DetailsViewHolder(b: ItemDoubleSetBinding) : BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as MatchableItem)

    fun bindData(item: MatchableItem) {
      super.bind(item)

      // One mapped object from detailsMapper supplies all three texts, each resolved against the
      // holder's context.
      val show = detailsMapper.create(item)

      (binding as ItemDoubleSetBinding).run {
        Title.text = show.getTitle(context)
        ActionLabel.text = show.getActionLabel(context)
        Description.text = show.getDescription(context)
      }
    }
  }

  inner class WinHeaderViewHolder(b: ItemDrawHeaderBinding) :
    BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as DrawHeaderItem)

    fun bindData(item: DrawHeaderItem) {
      super.bind(item)

      val show = winMapper.createLabel(item)

      val amount = AmountLabel(item)

      (binding as ItemDrawHeaderBinding).run {
        ResultDate.text = show.label(context)
        // takeIf yields null unless win is above zero, so a zero or negative win clears the text:
        // a win of 0 shows nothing, while a win of 250 shows the formatted amount.
        textDrawHeaderWin.text = amount.format(context).takeIf { item.win > BigDecimal.ZERO }
        // Both views are set on every bind because holders are recycled. When the status is
        // unknown, the status text shows and the amount hides; otherwise it is the reverse. This
        // way no earlier row's visibility survives.
        WinStatusChecker(item.drawWinStatus).isUnknown.let {
          textDrawHeaderWin.isVisible = !it
          textDrawHeaderWinStatus.isVisible = it
        }
        // Rotation is written on each bind for the same reason: 0 degrees when expanded, 180 when
        // collapsed.
        ExpandIcon.rotation = if (item.expanded) 0f else 180f
      }
    }
  }

  inner class DividerViewHolder(b: ItemInProgressResultBinding) :
    BindingViewHolder(b)

  inner class TryAgainViewHolder(b: ItemJackpotBannerBinding) :
    BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as JackpotBannerItem)

    fun bindData(item: JackpotBannerItem) {
      super.bind(item)

      val mapper = GameNameResourceMapper(item.gameName)

      (binding as ItemJackpotBannerBinding).run {
        // The three titles are recolored only when gameName converts to a tag, using that tag's
        // color for the context.
        item.gameName.asTag()?.let {
          val color = it.tagColor(context)

          listOf(CardsTitle, LabelTitle, EagleDrawTitle).forEach { it.setTextColor(color) }
        }
        // The background image and the label text are both derived from the same gameName.
        imageTryItAgainBackground.loadDrawable(GameNameMapper.getLabelRes(item.gameName))
        LabelTitle.text = mapper.getGameNameText(context)
      }
    }
  }

  inner class BackgroundViewHolder(b: ItemLossResultBinding) :
    BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as LossHeaderItem)

    fun bindData(item: LossHeaderItem) {
      super.bind(item)

      val show = item.showBackground

      // A true showBackground picks the highlight color, and false or any other value picks the
      // surface color; the chosen resource is resolved through ContextCompat before being applied.
      ContextCompat.getColor(context, when (show) {
        true -> WinColors.highlight
        else -> DesignColors.surface
      }).let {
        (binding as ItemLossResultBinding).background.setBackgroundColor(it)
      }
    }
  }

  inner class TitleViewHolder(b: ItemMatchingNumbersHeaderBinding) :
    BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as MatchingNumbersHeaderItem)

    fun bindData(item: MatchingNumbersHeaderItem) {
      super.bind(item)
      (binding as ItemMatchingNumbersHeaderBinding).textTitle.text =
        GameTitleFormatter(item.gameName).getGameTitle(context)
    }
  }

  inner class SeparatorViewHolder(b: ItemNoGuaranteeBinding) :
    BindingViewHolder(b)

  inner class SpaceViewHolder(b: ItemPowerSpinSetHeaderBinding) :
    BindingViewHolder(b)

  inner class BoardViewHolder(b: ItemPowerSpinSetResultBinding) :
    BindingViewHolder(b) {
    override fun bind(item: Any) = bindData(item as BraraRexBoardResult)

    fun bindData(item: BraraRexBoardResult) {
      super.bind(item)

      // run makes matching the receiver, so for a NormalBoard toString gives matching's own text,
      // while the other listed board types show a fixed name and ignore matching's value. A null
      // matching skips the when and shows the no-board text whatever the board type. A non-null
      // matching with any other board type throws IllegalStateException from error.
      val show = item.matching?.run {
        when (item.boardType) {
          NormalBoard -> toString()
          BlueBoard -> context.getString(BoardStrings.blueBoardName)
          GreenBoard -> context.getString(BoardStrings.greenBoardName)
          RedBoard -> context.getString(BoardStrings.redBoardName)
          LowBoard -> context.getString(BoardStrings.lowBoardName)
          HighBoard -> context.getString(BoardStrings.highBoardName)
          SymbolBoard -> context.getString(BoardStrings.symbolBoardName)
          else -> error("${item.boardType} board type is not supported")
        }
      } ?: context.getString(BoardStrings.noBoardText)

      (binding as ItemPowerSpinSetResultBinding).run {
        // item.round fills the roundFormat string's placeholder.
        Round.text = context.getString(BoardStrings.roundFormat, item.round)
        BoardName.text = show
      }
    }
  }

  inner class SummaryViewHolder(b: ItemR6GameResultBinding) :
    BindingViewHolder(b) {

    override fun bind(item: Any) = bindData(item as Rychla6BoardResult)

    fun bindData(item: Rychla6BoardResult) {
      super.bind(item)

      // A new R6ResultLabels is built per bind with the context given up front, so neither text
      // read below passes it again.
      val show = R6ResultLabels(item, context)

      (binding as ItemR6GameResultBinding).run {
        Title.text = show.title
        SubTitleTv.text = show.getSubtitle()
      }
    }
  }

  inner class PlaceholderViewHolder(b: ItemSingleSetHeaderBinding) :
    BindingViewHolder(b)

  inner class PrizeViewHolder(b: ItemSingleSetBinding) :
    BindingViewHolder(b) {

    override fun bind(item: Any) = bindData(item as MatchableBoard)

    fun bindData(item: MatchableBoard) {
      super.bind(item)

      // prizeMapper's result gives the short text for the title and the full text for the
      // subtitle.
      val show = prizeMapper.create(item)

      (binding as ItemSingleSetBinding).run {
        Title.text = show.toShortText(context)
        SubTitle.text = show.toText(context)
      }
    }
  }

  inner class ResultViewHolder(b: ItemWinResultBinding) :
    BindingViewHolder(b) {

    // Wins below 100 000 without a non-financial prize use the low-win icon
    private fun resultIcon(item: WinResultItem): Int {
      val isTooLow = item.totalWin.toDecimal() < BigDecimal(100_000)

      // The threshold is strict: a totalWin of 99 999 with no non-financial prize gets lowWin,
      // exactly 100 000 gets win, and 50 000 with a non-financial prize also gets win.
      return if (isTooLow && item.hasNonFinancialPrice.not()) {
        WinIcons.lowWin
      } else {
        WinIcons.win
      }
    }

    override fun bind(item: Any) = bindData(item as WinResultItem)

    fun bindData(item: WinResultItem) {
      super.bind(item)

      val show = WinResultTextFormatter(item)

      (binding as ItemWinResultBinding).run {
        SubTitle.text = show.getSubtitle(context)
        Note.run {
          // The label is needed because inside Note.run a bare context would resolve to the Note
          // view's own context rather than the holder's.
          text = show.getNote(this@ResultViewHolder.context)
          // The formatter returns the visibility value directly, so the note is shown or hidden
          // anew on each bind.
          visibility = show.getVisibility()
        }
        Icon.setImageResource(resultIcon(item))
      }
    }
  }
}
