/*
 * Groups the title, styled description, confirm label, and push checkbox visibility and checked
 * state for one edit view.
 */
package editsheet

import androidx.compose.ui.text.AnnotatedString

data class SyndicateEditContents(
    val title: String,
    val description: AnnotatedString,
    val confirmButtonLabel: String,
    val isPushCheckBoxVisible: Boolean,
    val isPushCheckBoxChecked: Boolean,
)
