/*
 * Drives a RecyclerView on a staggered grid of ImageSize items, where each item's sizeCode picks
 * one of seven view holders and the binding inflated for it. Five holders share
 * BaseTileViewHolder, which loads a background image with the referrer, fills the subtitle and
 * line count, and sets the image description; a tile's column span is fixed when its holder is
 * built. A Compose holder draws a tall tile, and a carousel holder nests a horizontal coin list.
 * Row clicks reach onItemClickListener, and only the tall tile's detail action reaches
 * onMelveDorClicked.
 */
package app.homepage.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.compose.fragment.ComposeViewHolder
import app.binding3.loadImageWithReferrer
import app.draw.tile.ObveNorItem
import app.draw.tile.ImageSize
import app.draw.tile.TileItem
import app.pelsalix.StatusIconAdapter
import app.defaults.createTransformations
import app.drawlabel.resolveLineCount
import app.drawlabel.resolveSubtitle
import app.drawlabel.resolveTitle
import app.home.binding.HeaderScreenBinding
import app.home.binding.HomeBannerBinding
import app.home.binding.HomeCardBinding
import app.home.binding.HomeHeaderBinding
import app.home.binding.HomeTileBinding
import app.home.binding.ItemTitleBinding
import app.homepage.ImageIds
import app.homepage.LayoutIds
import app.homepage.melvedor.TallLotteryTile
import app.res2.DimenIds
import app.ui.decoration.SpacingItemDecoration
import adapter.BindingViewHolder
import adapter.ItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import zallalio.ObveNorLabels

class HomepageAdapter(
    private val fragment: Fragment,
    private val referrer: String,
    private val onItemClickListener: (ImageSize) -> Unit,
    private val onMelveDorClicked: (TileItem) -> Unit,
) : ItemAdapter<ImageSize>(LayoutIds.headerLayout, HomepageDiffCallback) {

    /**
     * sizeCode must return 1 to 7, the codes onCreateViewHolder handles, or creating the holder
     * throws; the cast throws for an item that is not an ImageSize.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position) as ImageSize).sizeCode()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is BindingViewHolder) {
            holder.view.setOnClickListener {
                // The position is read at click time rather than captured at bind time, so a moved
                // row still reports its current item; NO_POSITION, seen while a row is being
                // removed or an update is pending, is ignored.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener(getItem(currentPosition) as ImageSize)
                }
            }
        }
    }

    /**
     * Each code pairs a layout with the binding class it is cast to, so a layout whose generated
     * binding differs from the cast fails with ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 ->
                LargeTileViewHolder(inflateBinding(parent, LayoutIds.headerLayout) as HomeBannerBinding)

            2 ->
                BannerViewHolder(inflateBinding(parent, LayoutIds.cardLayout) as HomeHeaderBinding)

            3 ->
                SmallTileViewHolder(inflateBinding(parent, LayoutIds.footerLayout) as HomeTileBinding)

            // Code 4 builds its view in code as a ComposeView instead of inflating a layout.
            4 ->
                ComposeTileViewHolder(parent.context)

            5 ->
                ImageBannerViewHolder(inflateBinding(parent, LayoutIds.itemLayout) as ItemTitleBinding)

            6 ->
                UrlImageViewHolder(inflateBinding(parent, LayoutIds.dialogLayout) as HomeCardBinding)

            7 ->
                CarouselViewHolder(inflateBinding(parent, LayoutIds.sheetLayout) as HeaderScreenBinding)

            else -> throw IllegalStateException("ViewType: $viewType not supported")
        }

    /**
     * Holds only under StaggeredGridLayoutManager; with any other layout manager this cast throws.
     */
    private val RecyclerView.ViewHolder.itemLayoutParams
        get() = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams

    private abstract inner class BaseTileViewHolder(viewBinding: ViewDataBinding) :
        BindingViewHolder(viewBinding) {

        /**
         * Runs once per holder, so its span setting stays for every item it later binds; the
         * isSelectable overrides return constants, so calling them from the base constructor
         * already gives the subclass answer.
         */
        init {
            updateSelection()
        }

        abstract fun getImageView(): AppCompatImageView
        abstract fun getValueView(): TextView?

        override fun bind(data: Any) {
            bindData(data as TileItem)
        }

        protected open fun bindData(data: TileItem) {
            super.bind(data)
            loadImage(data.backgroundImageUrl)
            setValueText(data)
            setDescription(data)
        }

        protected open fun loadImage(imageUrl: String) {
            // Glide.with(fragment) ties the request to the fragment's lifecycle and the
            // placeholder shows until the image arrives; UrlImageViewHolder replaces this with its
            // own transformations and no placeholder.
            Glide.with(fragment)
                .loadImageWithReferrer(imageUrl, referrer)
                .transform(*root2.createTransformations())
                .placeholder(ImageIds.placeholderImage)
                .into(getImageView())
        }

        protected open fun isSelectable(): Boolean = false

        private fun setValueText(data: TileItem) {
            // Holders without a value view skip this; the line limit comes from the same item as
            // the text.
            getValueView()?.apply {
                text = data.resolveSubtitle(context)
                maxLines = data.resolveLineCount()
            }
        }

        private fun setDescription(data: TileItem) {
            // The title becomes the image's accessibility description.
            getImageView().contentDescription = data.resolveTitle(context)
        }

        // Selectable tiles span the full width of the grid
        private fun updateSelection() {
            itemLayoutParams.isFullSpan = isSelectable()
        }
    }

    private inner class BannerViewHolder(viewBinding: HomeHeaderBinding) :
        BaseTileViewHolder(viewBinding) {

        override fun getImageView() = (binding as HomeHeaderBinding).imageView
        override fun getValueView() = (binding as HomeHeaderBinding).commonItem.textHomepageValue
        /**
         * Among tile holders only this one and UrlImageViewHolder return true, so only they span
         * both columns.
         */
        override fun isSelectable(): Boolean = true
    }

    private inner class SmallTileViewHolder(viewBinding: HomeTileBinding) :
        BaseTileViewHolder(viewBinding) {

        override fun getImageView() = (binding as HomeTileBinding).imageView
        override fun getValueView() = (binding as HomeTileBinding).commonItem.textHomepageValue
    }

    private inner class LargeTileViewHolder(viewBinding: HomeBannerBinding) :
        BaseTileViewHolder(viewBinding) {

        override fun getImageView() = (binding as HomeBannerBinding).imageView
        override fun getValueView() = (binding as HomeBannerBinding).commonItem.textHomepageValue
    }

    private inner class ImageBannerViewHolder(viewBinding: ItemTitleBinding) :
        BaseTileViewHolder(viewBinding) {

        override fun getImageView() = (binding as ItemTitleBinding).leadingIcon
        /**
         * No value view, so this tile shows only its image and description.
         */
        override fun getValueView(): TextView? = null
    }

    private inner class ComposeTileViewHolder(context: Context) :
        ComposeViewHolder(ComposeView(context)) {

        private val valueState = mutableStateOf<TileItem?>(null)

        @Composable
        override fun bindContent(data: Any?) {
            // The cast throws for data that is not a TileItem, including null.
            renderContent(data as TileItem)
        }

        @Composable
        protected fun renderContent(data: TileItem) {
            // The tile's main click and its detail action go to separate callbacks; only onDetail
            // reaches onMelveDorClicked.
            TallLotteryTile(
                item = data,
                onClick = { onItemClickListener(data) },
                onDetail = { onMelveDorClicked(data) },
            )
        }
    }

    private inner class CarouselViewHolder(viewBinding: HeaderScreenBinding) :
        BindingViewHolder(viewBinding) {

        /**
         * Created once per holder and reused for every banner bound to it.
         */
        private val nestedAdapter = StatusIconAdapter()

        init {
            // The carousel spans both columns unconditionally, set here because it does not extend
            // BaseTileViewHolder.
            itemLayoutParams.isFullSpan = true
            with((binding as HeaderScreenBinding).recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = nestedAdapter
                // Added once in init, since adding it in bind would stack another decoration on
                // each rebind; the spacing dimension is truncated to whole pixels.
                addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(DimenIds.carouselItemSpacing).toInt(),
                        0,
                        true,
                    ),
                )
            }
        }

        override fun bind(data: Any) {
            bindBanner(data as ObveNorItem)
        }

        fun bindBanner(data: ObveNorItem) {
            super.bind(data)
            with(binding as HeaderScreenBinding) {
                setViewModel(ObveNorLabels(data.obveNor))
                Glide.with(fragment)
                    .loadImageWithReferrer(data.backgroundUrl, referrer)
                    .transform(CenterInside())
                    .into(backgroundImage)
                // The action button and every coin in the nested list report the whole banner
                // item, never a single coin.
                actionButton.setOnClickListener { onItemClickListener(data) }
            }
            nestedAdapter.setOnClickListener2 { onItemClickListener(data) }
            // Replaces the coins of whichever banner this holder showed before.
            nestedAdapter.submitList(data.obveNor.coins)
        }
    }

    private inner class UrlImageViewHolder(viewBinding: HomeCardBinding) :
        BaseTileViewHolder(viewBinding) {

        override fun getImageView() = (binding as HomeCardBinding).imageView
        override fun getValueView() = (binding as HomeCardBinding).commonItem.textHomepageValue
        override fun loadImage(imageUrl: String) {
            // The radius dimension is truncated to whole pixels, so 12.7 becomes 12.
            val radius = context.resources.getDimension(DimenIds.tileCornerRadius).toInt()
            Glide.with(fragment)
                .loadImageWithReferrer(imageUrl, referrer)
                .transform(CenterInside(), RoundedCorners(radius))
                .into(getImageView())
        }

        override fun isSelectable(): Boolean = true
    }
}
