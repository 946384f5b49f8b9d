/*
 * Every object exposes its ids with JvmField, so Java code reads them as plain static fields. Some
 * ids appear under more than one name: dialog_rating in RatingLayout and RatingLayoutIds, and
 * item_rating in RatingLayouts and RatingLayoutIds.
 */
package rating

import androidx.recyclerview.widget.DiffUtil
import app.res2.BR
import cz.garrimex.loterie.R

// The questionnaire's resources and binding ids under the names its dialog, adapter, bindings and mapper read.

object RatingLayout {
    @JvmField val dialogRating = R.layout.dialog_rating
}

object RatingLayouts {
    @JvmField val option = R.layout.item_rating
}

object RatingLayoutIds {
    @JvmField val dialogRating = R.layout.dialog_rating
    @JvmField val itemRating = R.layout.item_rating
}

object RatingDimens {
    @JvmField val strokeHighlighted = R.dimen.questionnaire_stroke_highlighted
    @JvmField val strokeDefault = R.dimen.questionnaire_stroke_default
}

object RatingDrawables {
    @JvmField val divider = R.drawable.questionnaire_divider
}

object RatingTitles {
    @JvmField val submitted = R.string.questionnaire_submitted
    @JvmField val error = R.string.questionnaire_error
}

/** The face shown for a score: low, medium or high. */
object RatingType {
    @JvmField val low = R.drawable.questionnaire_face_low
    @JvmField val medium = R.drawable.questionnaire_face_medium
    @JvmField val high = R.drawable.questionnaire_face_high
}

object BindingIds {
    /**
     * Zero is the id data binding uses for a change of the whole object, as BR._all.
     */
    @JvmField val all = 0
    @JvmField val item = BR.item
    @JvmField val viewModel = BR.viewModel
}

object ViewIds {
    @JvmField val container = R.id.questionnaire_container
    @JvmField val topDivider = R.id.questionnaire_top_divider
    @JvmField val titleText = R.id.questionnaire_title
    @JvmField val bottomDivider = R.id.questionnaire_bottom_divider
    @JvmField val headerIcon = R.id.questionnaire_face
    @JvmField val card = R.id.questionnaire_card
    @JvmField val recyclerView = R.id.questionnaire_scores
    @JvmField val titleIcon = R.id.questionnaire_low_icon
    @JvmField val footerIcon = R.id.questionnaire_high_icon
    @JvmField val commentLabel = R.id.questionnaire_comment_label
    @JvmField val inputLayout = R.id.questionnaire_comment_layout
    @JvmField val barrier = R.id.questionnaire_barrier
}

/** The scores' differ: a score is the same row whatever its choice. */
object RatingClickHandler {
    /**
     * Rows match by score value. Contents compare the whole item, choice flag included, so picking
     * 7 after 3 rebinds only rows 3 and 7.
     */
    @JvmField val default = object : DiffUtil.ItemCallback<RatingItem>() {
        override fun areItemsTheSame(oldItem: RatingItem, newItem: RatingItem) = oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: RatingItem, newItem: RatingItem) = oldItem == newItem
    }
}
