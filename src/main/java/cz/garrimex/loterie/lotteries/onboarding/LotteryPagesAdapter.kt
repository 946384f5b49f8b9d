package cz.garrimex.loterie.lotteries.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lottery.util2.getLotteryTagName
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag

/** One page of the lottery onboarding: its lottery, what choosing it does, and the next page's request (none last). */
class LotteryPage(val lotteryTag: LotteryTag, val onChoose: () -> Unit, val onNext: (() -> Unit)?)

/** The lottery onboarding's pager: a page shows its lottery's name, a button to choose it and one to go on. */
class LotteryPagesAdapter : RecyclerView.Adapter<LotteryPagesAdapter.PageHolder>() {

    private var pages: List<LotteryPage> = emptyList()

    fun submitPages(pages: List<LotteryPage>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_onboarding_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.bind(pages[position])

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name = view.findViewById<TextView>(R.id.lotteryOnboardingName)!!
        private val choose = view.findViewById<Button>(R.id.lotteryOnboardingChoose)!!
        private val next = view.findViewById<Button>(R.id.lotteryOnboardingNext)!!

        fun bind(page: LotteryPage) {
            name.text = page.lotteryTag.getLotteryTagName(itemView.context)
            choose.setOnClickListener { page.onChoose() }
            next.visibility = if (page.onNext == null) View.GONE else View.VISIBLE
            next.setOnClickListener { page.onNext?.invoke() }
        }
    }
}
