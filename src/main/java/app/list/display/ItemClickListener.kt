package app.list.display

import androidx.recyclerview.widget.DiffUtil
import bet.badge.DrawTime

/**
 * The badge list's diff: a badge is the same row when it is of the same kind, and unchanged when it
 * equals the other (DrawTime's two comparisons).
 */
object ItemClickListener : DiffUtil.ItemCallback<DrawTime>() {
    override fun areItemsTheSame(oldItem: DrawTime, newItem: DrawTime) = oldItem.isSameType(newItem)

    override fun areContentsTheSame(oldItem: DrawTime, newItem: DrawTime) = oldItem.equalsOther(newItem)
}
