/*
 * Shows the help screen as a list whose row layout is chosen by each item's rank: an image header,
 * a pager with tab indicators, or a button. The pager holder sets itself up once when it is
 * created and forwards page selections through pageSelectedListener, which is read at each change,
 * so it may be set later. Button rows set their label model before the base bind runs.
 */
package app.syndicate.help

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.di.hilt.OnboardingPagerAdapter
import app.help.ButtonItem
import app.help.TitleItem
import app.help.RankedItem
import app.ui.binding4.ButtonBaseBinding
import app.ui.binding4.TabbedPagerBinding
import app.ui.binding4.TopCropImageBaseBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.garrimex.loterie.cylalix.R
import cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksFragment
import help.HelpActionLabel
import help.ItemConfig

class HowCylalixWorksAdapter(val fragment: HowCylalixWorksFragment) :
    ItemAdapter<RankedItem>(R.layout.top_crop_image_base, ItemDiffCallback) {

    /**
     * Called with the new page index whenever a carousel pager selects a page; while it is null,
     * page changes are dropped.
     */
    var pageSelectedListener: ((position: Int) -> Unit)? = null

    /**
     * The rank doubles as the view type, so only ranks 0, 1 and 2 can be shown; any other rank
     * makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int) = getItem(position).rank

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            0 -> {
                val binding = inflateBinding(parent, R.layout.top_crop_image_base) as TopCropImageBaseBinding
                ImageViewHolder(binding)
            }
            1 -> {
                val binding = inflateBinding(parent, R.layout.tabbed_pager) as TabbedPagerBinding
                CarouselViewHolder(binding)
            }
            2 -> {
                val binding = inflateBinding(parent, R.layout.button_base) as ButtonBaseBinding
                FaqViewHolder(binding)
            }
            else -> error("Unsupported view type: $viewType")
        }

    inner class ImageViewHolder(binding: TopCropImageBaseBinding) : BindingViewHolder(binding) {

        /**
         * A row at rank 0 must hold a TitleItem, or the cast throws.
         */
        override fun bind(o: Any) = bindImage(o as TitleItem)

        fun bindImage(data: TitleItem) {
            super.bind(data)

            val config = ItemConfig(data.index)
            (binding as TopCropImageBaseBinding).topCropImage.run {
                setImageResource(config.index)
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the row
                // keeps its height when the image is hidden.
                visibility = if (config.isLarge) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    inner class CarouselViewHolder(viewBinding: TabbedPagerBinding) :
        BindingViewHolder(viewBinding) {

        /**
         * Setup runs once per holder rather than once per bind, so the page callback and the tab
         * mediator are registered only once even when the holder is rebound.
         */
        init {
            setupPager()
        }

        private fun setupPager() = with(binding as TabbedPagerBinding) {
            pager.adapter = OnboardingPagerAdapter(fragment)

            // getDimension gives pixels as a float, and toInt drops the fraction, so 12.75 becomes
            // 12.
            pager.setPageTransformer(
                MarginPageTransformer(context.resources.getDimension(R.dimen.pager_page_margin).toInt())
            )

            pager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        pageSelectedListener?.invoke(position)
                    }
                }
            )

            // This must come after the adapter is set, because attach needs an adapter in order to
            // create one tab per page.
            TabLayoutMediator(tabLayout, pager) { tab: TabLayout.Tab, position: Int ->
                configureTab(tab, position)
            }.attach()
        }

        // Tabs only act as page indicators and need no text or icon.
        private fun configureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    inner class FaqViewHolder(viewBinding: ButtonBaseBinding) : BindingViewHolder(viewBinding) {

        override fun bind(o: Any) = bindFaq(o as ButtonItem)

        fun bindFaq(data: ButtonItem) {
            // The label first: the bind below runs the binding, which sets the button's word from it.
            (binding as ButtonBaseBinding).setLabelModel(HelpActionLabel(data.action))

            super.bind(data)
        }
    }

    /** Rows are the same when their kind (and a button's topic) match; the same content when they are equal. */
    private object ItemDiffCallback : DiffUtil.ItemCallback<RankedItem>() {
        override fun areItemsTheSame(oldItem: RankedItem, newItem: RankedItem) = oldItem.isWorseThan(newItem)

        override fun areContentsTheSame(oldItem: RankedItem, newItem: RankedItem) = oldItem.isBetterThan(newItem)
    }
}
