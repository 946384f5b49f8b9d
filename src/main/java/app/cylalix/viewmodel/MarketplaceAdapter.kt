/*
 * Builds the marketplace screen as one list of Ranked items. Each item's viewType picks a layout
 * and holder, and each holder casts its item to the one type it expects. Holders push user actions
 * out through nullable callback properties set by the owner, passing the bound item, a SortBy, a
 * FilterType.NameFilter or a LotteryTag. Most callbacks are read at tap time. onFilterSelected is
 * instead copied into each nested FilterAdapter when its holder is created, so it must be set
 * before those holders exist for them to see it.
 */
package app.cylalix.viewmodel

import adapter.BindingViewHolder
import adapter.ItemAdapter
import app.resources3.LayoutIds
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SearchView
import app.defaults.isConnectionOrTimeout
import app.defaults.isServerError
import app.format.SyndicateTicketText
import app.model.compare.CollectionErrorItem
import app.model.compare.CountErrorItem
import app.model.compare.FilterListItem
import app.model.compare.FooterItem
import app.model.compare.LoadingItem
import app.model.compare.MarketplaceSyndicateItem
import app.model.compare.NextPageItem
import app.model.compare.Ranked
import app.model.compare.SortItem
import app.state.ErrorPresentation
import app.ui.binding4.ButtonProgressBinding
import app.ui.binding4.ContainerBinding
import app.ui.binding4.IncludeSyndicateBinding
import app.ui.binding4.LinearPairBinding
import app.ui.binding4.ProgressButtonBinding2
import app.ui.binding4.QuantityTextBindingBase
import app.ui.binding4.RadioGroupBinding
import app.ui.binding4.RecyclerBinding2
import app.ui.binding4.SearchToolbarBinding
import app.ui.binding4.SyndicateBaseBinding
import app.ui.binding4.ObreVexBinding
import app.ui.decoration.SpacingItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.cylalix.model.FilterType
import cz.garrimex.loterie.cylalix.model.SortBy

/**
 * referrer is the only constructor state and becomes the title of every syndicate card; the layout
 * id and FilterItemDiffCallback go to ItemAdapter.
 */
class MarketplaceAdapter(private val referrer: String) : ItemAdapter<Ranked>(LayoutIds.item_product_page_signpost, FilterItemDiffCallback) {

    var onActionClick: (() -> Unit)? = null

    var onClearClick: (() -> Unit)? = null

    var onSortChanged: ((SortBy) -> Unit)? = null

    /**
     * Receives a FilterType.NameFilter built from the search text, either on keyboard submit or
     * when the voice button is pressed with non-blank text.
     */
    var onFilterChanged: ((Any) -> Unit)? = null

    var onLotteryTagClick: ((LotteryTag) -> Unit?)? = null

    /**
     * Never called directly here: its value at holder creation becomes the close listener of each
     * nested FilterAdapter, which passes the tapped filter item.
     */
    var onFilterSelected: ((Any) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Maps each viewType to a layout and holder; a value with no branch, such as 7 or 12,
        // throws IllegalStateException.
        return when (viewType) {
            1 -> EmptyViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_title) as ContainerBinding)
            2 -> SyndicateViewHolder(inflateBinding(parent, LayoutIds.item_syndicate) as SyndicateBaseBinding)
            3 -> SearchViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_filter) as SearchToolbarBinding)
            4 -> SortViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_sort) as RadioGroupBinding)
            5 -> LotteryTagViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_create_syndicate) as IncludeSyndicateBinding)
            6 -> ErrorViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_collection_error) as ObreVexBinding)
            8 -> ButtonViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_next_page) as ProgressButtonBinding2)
            9 -> PlaceholderViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_syndicate_count) as QuantityTextBindingBase)
            10 -> FilterListViewHolder(inflateBinding(parent, LayoutIds.item_filter_list) as RecyclerBinding2)
            11 -> OptionViewHolder(inflateBinding(parent, LayoutIds.item_marketplace_count_error) as ButtonProgressBinding)
            else -> error("Unsupported view type: $viewType")
        }
    }

    inner class FilterListViewHolder(private val row: RecyclerBinding2) : BindingViewHolder(row) {

        /**
         * Built once per holder and added in init, so rebinding never stacks another decoration;
         * toInt drops the fraction of the pixel dimension.
         */
        private val spacingDecoration = SpacingItemDecoration(context.resources.getDimension(R.dimen.marketplace_filter_spacing).toInt(), 0)

        init {
            setupFilters()
        }

        private fun setupFilters() {
            row.list.run {
                adapter = FilterAdapter()
                    .apply {
                        // Copies the current function reference, so reassigning onFilterSelected
                        // later does not reach holders already created.
                        onCloseListener = this@MarketplaceAdapter.onFilterSelected
                    }
                layoutManager = FlexboxLayoutManager(context)
                addItemDecoration(spacingDecoration)
            }
        }

        override fun onBind(data: Any) {
            bind(data as FilterListItem)
        }

        /**
         * Hands the new filter list to the nested adapter, which diffs it against the chips
         * already shown rather than rebuilding them.
         */
        fun bind(data: FilterListItem) {
            super.onBind(data)
            (row.list.adapter as FilterAdapter).submitList(data.list)
        }
    }

    inner class OptionViewHolder(private val row: ButtonProgressBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as CountErrorItem)
        }

        fun bind(data: CountErrorItem) {

            super.onBind(data)

            // Passes the CountErrorItem to onClickListener, so the owner can tell this tap from
            // the one in ErrorViewHolder by the item's type.
            row.actionButton
                .setOnClickListener { view: View ->
                    onClickListener?.invoke(data)
                }
        }
    }

    inner class ErrorViewHolder(private val row: ObreVexBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as CollectionErrorItem)
        }

        fun bind(data: CollectionErrorItem) {

            super.onBind(data)

            row.apply {
                setDetailsModel(ErrorStateView(context))
                actionButton
                    .setOnClickListener { view: View ->
                        onClickListener?.invoke(data)
                    }
            }
        }
    }

    /**
     * Gives ErrorPresentation a function from Throwable to text, fixed to errorMessage with this
     * context.
     */
    class ErrorStateView(context: Context) : ErrorPresentation(context, { errorObject: Throwable ->
        errorMessage(context, errorObject)
    }) {
        companion object {
            private fun errorMessage(context: Context, e: Throwable): String {
                val tickets = context.getString(R.string.marketplace_tickets)
                // Checks run in order, so an error that is both a connection or timeout error and
                // a server error gets the connection message. Anything matching neither gets the
                // generic message. Every message takes the marketplace_tickets text as its format
                // argument.
                return when {
                    e.isConnectionOrTimeout() -> context.getString(R.string.marketplace_error_connection, tickets)
                    e.isServerError() -> context.getString(R.string.marketplace_error_server, tickets)
                    else -> context.getString(R.string.marketplace_error_other, tickets)
                }
            }
        }
    }

    inner class ButtonViewHolder(private val row: ProgressButtonBinding2) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as NextPageItem)
        }

        fun bind(data: NextPageItem) {

            super.onBind(data)

            // Taps call onActionClick with no arguments; the NextPageItem is not passed on.
            row.actionButton
                .setOnClickListener { view: View ->
                    onActionClick?.invoke()
                }
        }
    }

    inner class PlaceholderViewHolder(private val row: QuantityTextBindingBase) : BindingViewHolder(row)

    inner class SyndicateViewHolder(private val row: SyndicateBaseBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as MarketplaceSyndicateItem)
        }

        /**
         * Here the row fields are filled before super.onBind runs, while the other holders
         * call super.onBind first. Keep this order.
         */
        fun bind(data: MarketplaceSyndicateItem) {
            row.apply {
                // A new SyndicateTicketText is built from the item on every bind, and every card
                // gets the same referrer as its title.
                setCardModel(SyndicateTicketText(context, data))
                setSyndicateTitle(this@MarketplaceAdapter.referrer)
            }
            super.onBind(data)
        }
    }

    inner class EmptyViewHolder(private val row: ContainerBinding) : BindingViewHolder(row)

    inner class SearchViewHolder(private val row: SearchToolbarBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as FooterItem)
        }

        fun bind(data: FooterItem) {
            super.onBind(data)

            row.apply {
                // The typed text lives in an inner EditText found by the appcompat id; if the
                // lookup returns null, the length limit below is skipped.
                val searchTextView: EditText? = searchView.findViewById(androidx.appcompat.R.id.search_src_text)

                // Limit the length of the typed search query
                searchTextView?.filters = arrayOf(InputFilter.LengthFilter(50))

                // Listeners are set on every bind and replace the previous ones, so a recycled
                // holder never fires twice for one tap.
                clearButton.setOnClickListener {
                    onClearClick?.invoke()
                }

                voiceButton.setOnClickListener {
                    val query = row.searchView.query.toString()
                    // Blank text is dropped here, so a query of only spaces sends nothing, while
                    // the keyboard submit below sends any query as typed.
                    if (query.isNotBlank()) {
                        dispatchQuery(query)
                    }
                }

                // One object implements both the framework and the appcompat listener interfaces,
                // so it fits whichever SearchView type the binding holds.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
                    androidx.appcompat.widget.SearchView.OnQueryTextListener {

                    override fun onQueryTextChange(query: String): Boolean {
                        // Returning false leaves text changes to the view's default handling, so
                        // typing alone never filters.
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        dispatchQuery(query)
                        // Returning true marks the submit as handled, so SearchView does not run
                        // its own default submit action.
                        return true
                    }
                })
            }
        }

        fun dispatchQuery(query: String) {
            onFilterChanged?.invoke(FilterType.NameFilter(query))
        }
    }

    inner class SortViewHolder(private val row: RadioGroupBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as SortItem)
        }

        fun bind(data: SortItem) {

            super.onBind(data)

            // Any listener from an earlier bind is detached first, so restoring the selection does
            // not report a sort change.
            row.group.setOnCheckedChangeListener(null)
            when (data.selected) {

                SortBy.SELECTION ->
                    row.firstButton.isChecked = true

                SortBy.NEWEST ->
                    row.secondButton.isChecked = true

            }

            // Maps the checked button back to a SortBy; any other id, such as -1 when the check is
            // cleared, reports nothing.
            row.group.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                when (checkedId) {

                    row.firstButton.id -> {
                        onSortChanged?.invoke(SortBy.SELECTION)
                    }

                    row.secondButton.id -> {
                        onSortChanged?.invoke(SortBy.NEWEST)
                    }

                }
            }
        }
    }

    inner class LotteryTagViewHolder(private val row: IncludeSyndicateBinding) : BindingViewHolder(row) {

        override fun onBind(data: Any) {
            bind(data as LoadingItem)
        }

        fun bind(data: LoadingItem) {

            super.onBind(data)

            // The two tap targets sit in an included layout, left for EUROJACKPOT and right for
            // SPORTKA; the callback's return value is ignored.
            val includedBinding: LinearPairBinding = row.includedBinding

            includedBinding.leftLayout
                .setOnClickListener { view: View ->
                    onLotteryTagClick?.invoke(LotteryTag.EUROJACKPOT)
                }

            includedBinding.rightLayout
                .setOnClickListener { view: View ->
                    onLotteryTagClick?.invoke(LotteryTag.SPORTKA)
                }
        }
    }
}
