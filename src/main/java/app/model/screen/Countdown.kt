/*
 * Immutable screen content: display texts plus the remaining time, held both as seconds and as
 * separate day, hour and minute counts, and a total duration with its unit.
 */
package app.model.screen

data class Countdown (
    val title : String,
    val topText : String,
    val bottomText : String,
    val countdownText : String,
    val nextButton : String,
    val okButton : String,
    val countdownInSeconds : Long,
    val countdownDays : Int,
    val countdownHours : Int,
    val countdownMinutes : Int,
    val totalDuration : Int,
    val totalDurationUnit : String
) {
}
