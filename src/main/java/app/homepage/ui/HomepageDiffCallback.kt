package app.homepage.ui

import androidx.recyclerview.widget.DiffUtil
import app.draw.tile.ImageSize

/**
 * Homepage items are the same item when they overlap (same link, or both golden wheels) and
 * keep their content when they match (are equal).
 */
object HomepageDiffCallback : DiffUtil.ItemCallback<ImageSize>() {
    override fun areItemsTheSame(oldItem: ImageSize, newItem: ImageSize) = oldItem.overlaps(newItem)

    override fun areContentsTheSame(oldItem: ImageSize, newItem: ImageSize) = oldItem.matches(newItem)
}
