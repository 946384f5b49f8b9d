/*
 * Screen texts together with a list of ExclusionPeriod entries, each holding a duration and a
 * unit.
 */
package app.model.screen

data class LongExclusion (
    val title : String,
    val topText : String,
    val bottomText : String,
    val nextButton : String,
    val blockButton : String,
    val periods : List<ExclusionPeriod>
) {
}
