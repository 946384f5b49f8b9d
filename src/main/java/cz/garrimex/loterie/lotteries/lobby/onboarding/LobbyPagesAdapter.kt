/*
 * A pager adapter that shows each tutorial page's string in a TextView. submitPages replaces the
 * whole page list.
 */
package cz.garrimex.loterie.lotteries.lobby.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.garrimex.loterie.R

/** The fast lotteries tutorial's pager: a page shows its text. */
class LobbyPagesAdapter : RecyclerView.Adapter<LobbyPagesAdapter.PageHolder>() {

    private var pages: List<LayoutIds> = emptyList()

    fun submitPages(pages: List<LayoutIds>) {
        this.pages = pages
        // The whole list is swapped without diffing, so every page is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lobby_onboarding_page, parent, false) as TextView)

    /**
     * A page's text is a string resource id, set through setText(int).
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.text.setText(pages[position].text)

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
