/*
 * A duration, its unit, and the text shown for it.
 */
package app.model.screen

data class ExclusionPeriod (
    val unit : String,
    val duration : Int,
    val text : String
) {
}
