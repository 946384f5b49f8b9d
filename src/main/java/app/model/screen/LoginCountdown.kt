/*
 * Countdown screen content like Countdown, but with an info button and its link in place of a next
 * button; every field is non-null.
 */
package app.model.screen

data class LoginCountdown (
    val title : String,
    val topText : String,
    val bottomText : String,
    val countdownText : String,
    val infoButtonLink : String,
    val infoButton : String,
    val okButton : String,
    val countdownInSeconds : Long,
    val countdownDays : Int,
    val countdownHours : Int,
    val countdownMinutes : Int,
    val totalDuration : Int,
    val totalDurationUnit : String
){
}
