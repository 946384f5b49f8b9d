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
import app.ui.databinding.ButtonBinding
import app.ui.databinding.InfoBinding
import app.ui.databinding.ProductPageErrorBinding
import app.ui.databinding.SignpostBinding
import app.ui.binding4.TextBaseBinding
import app.ui.binding4.TicketListBinding
import app.ui.decoration.SpacingItemDecoration
import app.ui.title.ResultsTitle
import app.ui.title.SectionTitleMapper

class ProductPageAdapter(private val signpostDelegate: LotteryTagSource, private val referrer: String) :
        ItemAdapter<Rankable, BindingViewHolder>(R.layout.item_product_page_signpost, ProductPageDiffCallback) {

    /**
     * The view type is the item's priority, so every priority has to be one of the cases 0 to 5
     * below; any other value throws when the row is created.
     */
    override fun getItemViewType(position: Int) = getItem(position).priority

    /**
     * The callbacks are nullable, so clicks made before they are assigned do nothing.
     */
    var onButtonClick: (() -> Unit)? = null
    var onSyndicateClick: ((SyndicateItem) -> Unit)? = null
    var onItemClick: ((ProductPageErrorItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> SignpostViewHolder(parent.inflateBinding(R.layout.item_product_page_signpost))
            1 -> PlaceholderViewHolder(parent.inflateBinding(R.layout.item_product_page_placeholder))
            2 -> CylalixViewHolder(parent.inflateBinding(R.layout.item_product_page_cylalix))
            3 -> InfoViewHolder(parent.inflateBinding(R.layout.item_product_page_info))
            4 -> ButtonViewHolder(parent.inflateBinding(R.layout.item_product_page_button))
            5 -> ItemViewHolder(parent.inflateBinding(R.layout.item_product_page_error))
            else -> error("Unsupported view type: $viewType")
        }
    }

    inner class SignpostViewHolder(viewBinding: SignpostBinding) : BindingViewHolder<SignPostItem>(viewBinding) {
        override fun bindItem(data: SignPostItem) {
            super.bindItem(data)
            (binding as SignpostBinding).run {
                // A new binder is built on every bind, wiring the signpost layout to
                // signpostDelegate.
                SignpostViewBinder(layoutSignPost, signpostDelegate)
            }
        }
    }

    inner class ButtonViewHolder(viewBinding: ButtonBinding) : BindingViewHolder<DividerItem>(viewBinding) {

        override fun bindItem(data: DividerItem) {
            super.bindItem(data)
            (binding as ButtonBinding).button.setOnClickListener { onButtonClick?.invoke() }
        }
    }

    inner class ItemViewHolder(binding: ProductPageErrorBinding) : BindingViewHolder<ProductPageErrorItem>(binding) {

        override fun bindItem(data: ProductPageErrorItem) {
            super.bindItem(data)
            (binding as ProductPageErrorBinding).run {
                errorPresentation = ErrorMessageProvider(context)
                // Retry hands the bound error item back, so the caller knows which section to
                // reload.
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
        when {
            error.isConnectionOrTimeout() -> context.getString(R.string.error_connection, openAllCylalixName)
            error.isServerError() -> context.getString(R.string.error_server, openAllCylalixName)
            else -> context.getString(R.string.error_general, openAllCylalixName)
        }
    })

    inner class InfoViewHolder(viewBinding: InfoBinding) : BindingViewHolder<OpenAllCylalixItem>(viewBinding) {

        override fun bindItem(data: OpenAllCylalixItem) {
            super.bindItem(data)
            (binding as InfoBinding).run {
                info = ResultsTitle(context, data.numberOfCylalix)
                // This button goes to signpostDelegate and not to one of the adapter's callbacks.
                infoButton.setOnClickListener { signpostDelegate.onGameSelectionChanged() }
            }
        }
    }

    inner class CylalixViewHolder(viewBinding: TicketListBinding) : BindingViewHolder<CylalixListWithTitle>(viewBinding) {

        /**
         * The dimension is truncated to whole pixels. The decoration is created and added once per
         * holder, so rebinding does not stack spacing.
         */
        private val spacingDecoration = SpacingItemDecoration(context.resources.getDimension(R.dimen.cylalix_item_spacing).toInt(), 0, true)

        /**
         * The nested adapter is set up once, when the holder is created. Binding only submits a
         * new list.
         */
        init {
            setupRecyclerView()
        }

        private fun setupRecyclerView() {
            (binding as TicketListBinding).recyclerView.run {
                adapter = CylalixAdapter(referrer).apply {
                    // onSyndicateClick is read at this point, so it must be assigned before these
                    // holders are created. Assigning it later does not reach adapters that already
                    // exist.
                    itemClickListener = onSyndicateClick
                }
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                addItemDecoration(spacingDecoration)
            }
        }

        override fun bindItem(data: CylalixListWithTitle) {
            super.bindItem(data)
            (binding as TicketListBinding).section = SectionTitleMapper(data.section)
            ((binding as TicketListBinding).recyclerView.adapter as CylalixAdapter).submitList(data.list)
        }
    }

    /**
     * Placeholder rows have no binding beyond the base class.
     */
    inner class PlaceholderViewHolder(binding: TextBaseBinding): BindingViewHolder<Rankable>(binding)
}
