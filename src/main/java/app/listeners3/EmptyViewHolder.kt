package app.listeners3

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding.RatingItem

/**
 * No bind override. The constructor cast throws ClassCastException for any other binding type.
 */
class EmptyViewHolder(binding: ViewDataBinding) : BindingViewHolder(binding as RatingItem)
