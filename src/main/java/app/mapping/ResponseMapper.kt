/*
 * Turns panic-button popup responses into the screen models the app shows. Each public method
 * copies one response's fields into one screen type, mostly renaming the "...Text" fields, and
 * takes any extra input it needs as a parameter. The class holds no state, so the methods can be
 * called in any order. The two countdown screens take their timing from a PanicButtonDuration
 * rather than from the response. Private helpers map option lists, fill in the email placeholder
 * and split a Duration into days, hours and minutes.
 */
package app.mapping

import app.brand2.PanicButtonDuration
import app.model.screen.Countdown
import app.model.screen.Details
import app.model.screen.ExclusionPeriod
import app.model.screen.Intro
import app.model.screen.LoginCountdown
import app.model.screen.LongExclusion
import app.model.screen.Otp
import app.model.screen.PermanentExclusion
import panicbutton.model.response.CountdownPopupResponse
import panicbutton.model.response.PinPopupResponse
import panicbutton.model.response.RvoBlockedPopupResponse
import panicbutton.model.response.IntroPopupResponse
import panicbutton.model.response.SolbevioLoginResponse
import panicbutton.model.response.RestrictionPopupOptionResponse
import panicbutton.model.response.RestrictionPopupResponse
import panicbutton.model.response.RvoPopupResponse
import kotlin.time.Duration

/**
 * The class has no fields, so one instance can serve every caller.
 */
class ResponseMapper {

    /**
     * Only the texts come from the response; all timing fields come from panicButtonDuration. For
     * example, a duration of 90061 seconds gives countdownInSeconds 90061, days 1, hours 1 and
     * minutes 1, and the leftover second is not shown in the parts.
     */
    fun toPanicStatus(
        response: CountdownPopupResponse,
        panicButtonDuration: PanicButtonDuration,
    ): Countdown {
        // The seconds and the split fields both come from the same Duration, so the shown countdown
        // and its day, hour and minute parts always agree.
        val (days, hours, minutes) = panicButtonDuration.duration.toTimeComponents()
        return Countdown(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            nextButton = response.nextButtonText,
            okButton = response.okButtonText,
            countdownInSeconds = panicButtonDuration.duration.inWholeSeconds,
            countdownDays = days,
            countdownHours = hours,
            countdownMinutes = minutes,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit,
        )
    }

    fun toPanicCode(response: IntroPopupResponse): Intro {
        return Intro(
            checkboxText = response.checkboxText,
            title = response.title,
            blockButton = response.blockButtonText,
            cancelButton = response.cancelButtonText,
            message = response.text,
        )
    }

    fun toPanicDetail(
        response: SolbevioLoginResponse,
        panicButtonDuration: PanicButtonDuration,
    ): LoginCountdown {
        // Timing is built the same way as in toPanicStatus, but this screen has an info link and
        // info button instead of a next button.
        val (days, hours, minutes) = panicButtonDuration.duration.toTimeComponents()
        return LoginCountdown(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            infoButtonLink = response.infoButtonLink,
            infoButton = response.infoButtonText,
            okButton = response.okButtonText,
            countdownInSeconds = panicButtonDuration.duration.inWholeSeconds,
            countdownDays = days,
            countdownHours = hours,
            countdownMinutes = minutes,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit,
        )
    }

    fun toOptions(
        response: RestrictionPopupResponse,
        options: List<RestrictionPopupOptionResponse>,
    ): LongExclusion {
        // The periods come only from the options parameter, not from the response, and keep its
        // order; an empty list gives a screen with no periods.
        return LongExclusion(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            nextButton = response.nextButtonText,
            blockButton = response.blockButtonText,
            periods = options.map(::toOptionItem)
        )
    }

    fun toEmailCode(response: PinPopupResponse, email: String): Otp {
        // The email is put into the message text. The limit-reached text is a fixed literal rather
        // than a response field, so it does not change with the response. The resend interval is
        // passed on unchanged.
        return Otp(
            message = response.text.replaceEmailPlaceholder(email),
            otpNotSentText = response.pinNotSentText,
            incorrectOtpText = response.pinIncorrectText,
            expiredOtpText = response.pinExpiredText,
            otpLimitReachedText = "Dosáhli jste maximálního počtu žádostí o kód. " +
                "Zkuste to prosím znovu později.",
            resendOtpText = response.resendText,
            resendOtpIntervalSeconds = response.resendInterval,
            confirmButton = response.confirmButtonText,
        )
    }

    fun toDetails(response: RvoPopupResponse): PermanentExclusion {
        // Maps the response for the permanent exclusion step field by field, renaming only the
        // button texts.
        return PermanentExclusion(
            title = response.title,
            text = response.text,
            checkboxText = response.checkboxText,
            backButton = response.backButtonText,
            blockButton = response.blockButtonText,
        )
    }

    fun toSummary(response: RvoBlockedPopupResponse): Details {
        // Maps the blocked-state response, keeping the info link next to its button text.
        return Details(
            title = response.title,
            text = response.text,
            okButton = response.okButtonText,
            infoButton = response.infoButtonText,
            infoButtonLink = response.infoButtonLink,
        )
    }

    /**
     * Arguments are positional, so they must follow the order of ExclusionPeriod's constructor:
     * unit, then duration, then text.
     */
    private fun toOptionItem(response: RestrictionPopupOptionResponse): ExclusionPeriod =
        ExclusionPeriod(response.unit, response.duration, response.text)

    /**
     * Replaces every "{{EMAIL}}" in the text; if the marker is absent, the text is returned as it
     * is.
     */
    private fun String.replaceEmailPlaceholder(email: String) = replace("{{EMAIL}}", email)

    // Whole days plus the remaining hour and minute components.
    private fun Duration.toTimeComponents() = toComponents { days, hours, minutes, _, _ ->
        Triple(
            first = days.toInt(),
            second = hours,
            third = minutes,
        )
    }
}
