package app.links

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Draw history rows: the same draw (or the one results link) is the same row; content by equality. */
object ResultsDiffCallback : DiffUtil.ItemCallback<ResultsItem>() {
    override fun areItemsTheSame(oldItem: ResultsItem, newItem: ResultsItem) = oldItem.isSameItem(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ResultsItem, newItem: ResultsItem) = oldItem == newItem
}
