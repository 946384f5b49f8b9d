/*
 * Feeds a home list of BannerItem values, turning type 10 into a remote banner image and type 11
 * into a tabbed pager; any other type throws. Banner images load through Glide bound to the
 * hosting fragment, so requests follow its lifecycle. The pager row fills a SpacerAdapter with
 * titles from a string array, links the tabs to its pages, and attaches one AutoScrollListener per
 * holder.
 */
package app.lottery.ui2

import adapter.BindingViewHolder
import adapter.ItemAdapter
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di4.ArrayResources
import app.di4.StringResources
import app.di4.ViewTypes
import app.binding3.loadImageWithReferrer
import app.lottery.banner.BannerItem
import app.res2.DimenIds
import app.ui.binding3.BannerBinding
import app.ui.binding3.TabPagerBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.homepage.ImageIds

class HomeAdapter(
    private val fragment: Fragment,
) : ItemAdapter<BannerItem>(ViewTypes.itemBanner, HomeItemDiffCallback) {
    inner class BannerViewHolder(binding: BannerBinding) : BindingViewHolder(binding) {
        override fun bindItem(data: Any?) {
            bindBanner(data as BannerItem.RemoteBanner)
        }

        fun bindBanner(data: BannerItem.RemoteBanner) {
            super.bindItem(data)
            val binding = binding as BannerBinding
            // getDimension returns pixels as a float; the value is truncated to an Int for the
            // corner radius.
            val cornerRadius =
                context.resources.getDimension(
                    DimenIds.dimenRef13,
                ).toInt()

            // CenterInside scales the image to fit without cropping, then RoundedCorners rounds
            // it; the placeholder is shown while the image loads.
            Glide.with(fragment)
                .loadImageWithReferrer(
                    data.url,
                    context.getString(
                        StringResources.imageReferrer,
                    ),
                ).transform(
                    CenterInside(),
                    RoundedCorners(cornerRadius),
                )
                .placeholder(ImageIds.placeholderImage)
                .into(binding.bannerImage)
        }
    }

    inner class TabsViewHolder(binding: TabPagerBaseBinding) : BindingViewHolder(binding) {
        private var autoScrollListener: AutoScrollListener? = null

        override fun bindItem(data: Any?) {
            bindTabs(data as BannerItem.DuckPager)
        }

        fun bindTabs(data: BannerItem.DuckPager) {
            super.bindItem(data)
            val pagerAdapter =
                SpacerAdapter()
            val tabTitles =
                context.resources
                    .getStringArray(ArrayResources.duckPagerTexts)
                    .toList()
            val binding = binding as TabPagerBaseBinding

            // A new SpacerAdapter is created on each bind and replaces the one set before.
            binding.pager.adapter = pagerAdapter
            pagerAdapter.submitList(tabTitles)

            TabLayoutMediator(
                binding.tabs,
                binding.pager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    configureTab(tab, position)
                },
            )
                .attach()

            // The listener is created once per holder, so rebinding does not stack callbacks on
            // the same pager; it keeps pointing at the pager it was first given.
            if (autoScrollListener == null) {
                val listener = AutoScrollListener(binding.pager)
                binding.pager.registerOnPageChangeCallback(listener)
                autoScrollListener = listener
            }
        }

        private fun configureTab(
            tab: TabLayout.Tab,
            position: Int,
        ) {
        }
    }

    /**
     * onCreateViewHolder handles exactly these two view types, and each holder casts the item to
     * the matching BannerItem subtype.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).type) {
            10 -> ViewTypes.itemBanner
            11 -> ViewTypes.itemDuckPager
            else -> error(
                "Unknown viewType: ${getItem(position).type}",
            )
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BindingViewHolder =
        when (viewType) {
            ViewTypes.itemBanner -> BannerViewHolder(inflateBinding(parent, viewType) as BannerBinding)
            ViewTypes.itemDuckPager -> TabsViewHolder(inflateBinding(parent, viewType) as TabPagerBaseBinding)
            else -> error("Unknown viewType: $viewType")
        }
}
