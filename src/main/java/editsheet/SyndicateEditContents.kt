package editsheet

import richtext.AnnotatedText

/**
 * Holds isPushCheckBoxChecked separately from isPushCheckBoxVisible; nothing here links the two.
 */
data class SyndicateEditContents(
    val title: String,
    val description: AnnotatedText,
    val confirmButtonLabel: String,
    val isPushCheckBoxVisible: Boolean,
    val isPushCheckBoxChecked: Boolean,
)
