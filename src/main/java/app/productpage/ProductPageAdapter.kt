/*
 * Shows the product page as one list of Rankable rows, where each row's priority() is its view
 * type and selects both the layout and the holder that binds it. Holders cast the bound data to
 * the item class their type expects, so a row's priority must match its actual class. Taps leave
 * the adapter through three nullable callback properties and the signpost delegate. Rows of
 * cylalix hold a nested CylalixAdapter that receives this adapter's referrer.
 */
package app.productpage

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import app.defaults.isConnectionOrTimeout
import app.defaults.isServerError
import app.money.SyndicateItem
import app.state.ErrorPresentation
import app.syndicate5.DividerItem
import app.syndicate5.OpenAllCylalixItem
import app.syndicate5.ProductPageErrorItem
import app.syndicate5.Rankable
import app.syndicate5.SignPostItem
import app.syndicate5.CylalixListWithTitle
import app.syndicate.signpost.LotteryTagSource
import app.syndicate.signpost.SignpostViewBinder
import app.cylalix.R
import androidx.recyclerview.widget.DiffUtil
import app.resources3.LayoutIds
import app.ui.binding4.ButtonBinding
import app.ui.binding4.InfoBinding
import app.ui.binding4.ProductPageErrorBinding
import app.ui.binding4.SignpostBinding
import app.ui.binding4.TextBaseBinding
import app.ui.binding4.TicketListBinding
import app.ui.decoration.SpacingItemDecoration
import app.ui.title.ResultsTitle
import app.ui.title.SectionTitleMapper

class ProductPageAdapter(private val signpostDelegate: LotteryTagSource, private val referrer: String) :
        ItemAdapter<Rankable>(LayoutIds.item_product_page_signpost, ProductPageDiffCallback) {

    /**
     * onCreateViewHolder handles only the priority values 0 to 5; any other value throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).priority()

    var onButtonClick: (() -> Unit)? = null
    var onSyndicateClick: ((SyndicateItem) -> Unit)? = null
    /**
     * The button and retry callbacks are read at tap time, so they can be set at any point.
     * onSyndicateClick is handed to each nested adapter when its holder is created, so it must be
     * set before the list first shows cylalix rows.
     */
    var onItemClick: ((ProductPageErrorItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> SignpostViewHolder(inflateBinding(parent, LayoutIds.item_product_page_signpost) as SignpostBinding)
            1 -> PlaceholderViewHolder(inflateBinding(parent, LayoutIds.item_product_page_title) as TextBaseBinding)
            2 -> CylalixViewHolder(inflateBinding(parent, LayoutIds.item_cylalix_list_with_title) as TicketListBinding)
            3 -> InfoViewHolder(inflateBinding(parent, LayoutIds.item_open_all_cylalix) as InfoBinding)
            4 -> ButtonViewHolder(inflateBinding(parent, LayoutIds.item_product_page_button) as ButtonBinding)
            5 -> ItemViewHolder(inflateBinding(parent, LayoutIds.item_product_page_syndicate_error) as ProductPageErrorBinding)
            else -> error("Unsupported view type: $viewType")
        }
    }

    inner class SignpostViewHolder(viewBinding: SignpostBinding) : BindingViewHolder(viewBinding) {
        override fun onBind(data: Any) {
            (binding as SignpostBinding).run {
                // Constructs the signpost binder over the layout on every bind and wires it to the
                // shared delegate; the holder keeps no reference to it.
                SignpostViewBinder(signpostLayout, signpostDelegate)
            }
        }
    }

    inner class ButtonViewHolder(viewBinding: ButtonBinding) : BindingViewHolder(viewBinding) {

        override fun onBind(data: Any) {
            (binding as ButtonBinding).button.setOnClickListener { onButtonClick?.invoke() }
        }
    }

    inner class ItemViewHolder(binding: ProductPageErrorBinding) : BindingViewHolder(binding) {

        override fun onBind(data: Any) {
            data as ProductPageErrorItem
            (binding as ProductPageErrorBinding).run {
                errorPresentation = ErrorMessageProvider(context)
                // Retry passes the exact error item bound here, so the host receives the row that
                // was tapped.
                retryButton.setOnClickListener { onItemClick?.invoke(data) }
            }
        }
    }

    /**
     * Chooses the message by error kind: connection or timeout, then server, then anything else.
     * Each string gets the open-all-cylalix name as its format argument.
     */
    class ErrorMessageProvider(context: Context) : ErrorPresentation(context, { error ->
        val openAllCylalixName = context.getString(R.string.open_all_cylalix)
        /**
         * Order matters: an error that counts both as a connection or timeout error and as a
         * server error gets the connection message.
         */
        when {
            error.isConnectionOrTimeout() -> context.getString(R.string.error_connection, openAllCylalixName)
            error.isServerError() -> context.getString(R.string.error_server, openAllCylalixName)
            else -> context.getString(R.string.error_general, openAllCylalixName)
        }
    })

    inner class InfoViewHolder(viewBinding: InfoBinding) : BindingViewHolder(viewBinding) {

        override fun onBind(data: Any) {
            data as OpenAllCylalixItem
            (binding as InfoBinding).run {
                // The title text is built from the item's cylalix count. The button reports a game
                // selection change to the delegate instead of using a callback property.
                info = ResultsTitle(context, data.numberOfCylalix)
                infoButton.setOnClickListener { signpostDelegate.onGameSelectionChanged() }
            }
        }
    }

    inner class CylalixViewHolder(viewBinding: TicketListBinding) : BindingViewHolder(viewBinding) {

        /**
         * Created once per holder and added in init, so rebinding the holder never stacks extra
         * spacing.
         */
        private val spacingDecoration = SpacingItemDecoration(context.resources.getDimension(R.dimen.cylalix_item_spacing).toInt(), 0, true)

        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            (binding as TicketListBinding).recyclerView.run {
                adapter = CylalixAdapter(referrer).apply {
                    setOnClickListener2(onSyndicateClick)
                }
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                addItemDecoration(spacingDecoration)
            }
        }

        /**
         * Sets the section title, then submits the row's list to the nested adapter, which diffs
         * it by wager id through SyndicateDiffCallback.
         */
        override fun onBind(data: Any) {
            data as CylalixListWithTitle
            (binding as TicketListBinding).setListModel(SectionTitleMapper(data.section))
            (binding.recyclerView.adapter as CylalixAdapter).submitList(data.list)
        }
    }

    /**
     * Title rows override no binding here; they only inflate item_product_page_title.
     */
    inner class PlaceholderViewHolder(binding: TextBaseBinding): BindingViewHolder(binding)
}

/**
 * A row of the same kind (and section) is the same item; an equal row has the same contents.
 */
object ProductPageDiffCallback : DiffUtil.ItemCallback<Rankable>() {
    override fun areItemsTheSame(oldItem: Rankable, newItem: Rankable): Boolean = oldItem.isWorseThan(newItem)

    override fun areContentsTheSame(oldItem: Rankable, newItem: Rankable): Boolean = oldItem.isBetterThan(newItem)
}
