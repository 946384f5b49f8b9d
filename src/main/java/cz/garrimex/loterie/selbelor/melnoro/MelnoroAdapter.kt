/*
 * Shows a list of ListItem rows of two kinds: an add button row and a talsavo row. Each talsavo
 * row contains two nested lists, a vertical ticket list and a horizontal bet list. All talsavo
 * rows share one view pool per nested list. Binding styles a row from the talsavo state, and
 * clicks are forwarded to an optional Listener.
 */
package cz.garrimex.loterie.selbelor.melnoro

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTalsavoHeaderBinding as TalsavoButtonBinding
import app.binding.ItemTalsavoBinding as TalsavoItemBinding
import app.talsavo.ItemSpacingDecoration
import app.talsavo.LotteryListAdapter
import app.talsavo.TalsavoBackgroundAdapter
import app.navigation3.LayoutIds
import binding.ButtonStyler
import binding.StateResourceMapper
import binding.StateVisibilityMapper
import app.board.items.ListItem
import app.ui.grid.DisplayItemDiffCallback as TalsavoDiffCallback
import garmedor.Talsavo

class MelnoroAdapter : ItemAdapter<ListItem>(LayoutIds.item_talsavo, TalsavoDiffCallback) {

    /**
     * When null, both place-bet and add-bet clicks are silently ignored.
     */
    var listener: Listener? = null
    /**
     * Created once per adapter and passed to every talsavo row, so nested ticket views can be
     * reused across rows; innerPool does the same for the horizontal bet lists.
     */
    private val outerPool = RecyclerView.RecycledViewPool()
    private val innerPool = RecyclerView.RecycledViewPool()

    /**
     * Every item must be a ListItem; type 0 is the add button, 1 a talsavo, anything else throws
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as ListItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder = when (viewType) {
        // Both branches use the shared inflateBinding and cast the result to the binding type the
        // holder expects.
        0 -> ButtonViewHolder(inflateBinding(parent, LayoutIds.item_talsavo_button) as TalsavoButtonBinding)
        1 -> TalsavoViewHolder(inflateBinding(parent, LayoutIds.item_talsavo) as TalsavoItemBinding)
        else -> error("Unsupported viewType: $viewType")
    }

    interface Listener {
        fun onBetSelected(talsavo: Talsavo)
        fun onAddBetClicked()
    }

    /**
     * Carries no bind logic or click handling of its own.
     */
    inner class ButtonViewHolder(viewBinding: TalsavoButtonBinding): BindingViewHolder(viewBinding)

    inner class TalsavoViewHolder(viewBinding: TalsavoItemBinding) : BindingViewHolder(viewBinding) {

        private val ticketAdapter = LotteryListAdapter()
        private val selectionAdapter = TalsavoBackgroundAdapter()

        /**
         * Runs once per holder, not on every bind, so the layout managers, pools and the spacing
         * decoration are not added again when the row is recycled.
         */
        init {
            val itemBinding = binding as TalsavoItemBinding
            itemBinding.recyclerTalsavoTickets.apply {
                layoutManager = LinearLayoutManager(context)
                setRecycledViewPool(outerPool)
                adapter = ticketAdapter
            }

            itemBinding.recyclerTalsavoBets.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setRecycledViewPool(innerPool)
                addItemDecoration(ItemSpacingDecoration())
                adapter = selectionAdapter
            }
        }

        override fun bind(data: Any) {
            // Rows of view type 1 must hold a Talsavo; any other data throws ClassCastException.
            bindData(data as Talsavo)
        }

        fun bindData(data: Talsavo) = with(binding as TalsavoItemBinding) {
            // The base binding runs first, then the nested adapters receive the talsavo's
            // description and bets.
            super.bind(data)
            ticketAdapter.setItems(data.description)
            selectionAdapter.setItems(data.bets)

            // Background, visibility and button style are all derived from data.state, so a row's
            // look changes only when its state changes.
            val styles = ButtonStyler(data.state, data.buttonText)
            val resources = StateResourceMapper(data.state)
            val visibility = StateVisibilityMapper(data.state)
            layoutTalsavoContent.setBackgroundResource(resources.stateResource)
            recyclerTalsavoBets.visibility = visibility.placedVisibility
            layoutTalsavoNormalState.visibility = visibility.normalVisibility
            buttonTalsavoPlaceBet.visibility = visibility.spinnerVisibility
            progressTalsavo.visibility = visibility.progressVisibility

            // Reassigned on every bind, so a recycled row reports the talsavo it now shows.
            buttonTalsavoPlaceBet.setOnClickListener {
                listener?.onBetSelected(data)
            }
            styles.bind(buttonTalsavoPlaceBet)

            // Every talsavo row has its own add-bet button, which calls the same onAddBetClicked.
            buttonTalsavoAddBet.setOnClickListener {
                listener?.onAddBetClicked()
            }
        }

    }
}
