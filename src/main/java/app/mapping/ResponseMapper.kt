package app.mapping

import app.brand2.PanicButtonDuration
import app.common.IntTriple
import app.model.screen.CountdownModel
import app.model.screen.Details
import app.model.screen.ExclusionPeriod
import app.model.screen.IntroModel
import app.model.screen.LoginCountdownModel
import app.model.screen.LongExclusionModel
import app.model.screen.OtpModel
import app.model.screen.PermanentExclusionModel
import panicbutton.model.response.CountdownPopupResponse
import panicbutton.model.response.EmailCodeResponse
import panicbutton.model.response.ExclusionStatusDto
import panicbutton.model.response.IntroPopupResponse
import panicbutton.model.response.SolbevioLoginResponse
import panicbutton.model.response.OptionItemResponse
import panicbutton.model.response.OptionsResponse
import panicbutton.model.response.RvoPopupResponse
import kotlin.time.Duration

/**
 * Copies server response fields into screen models. Nothing is validated or defaulted, so empty
 * fields stay empty.
 */
class ResponseMapper {

    fun toPanicStatus(
        response: CountdownPopupResponse,
        panicButtonDuration: PanicButtonDuration,
    ): CountdownModel {
        // The text and the split fields both come from the same Duration, so the shown countdown
        // and its day, hour and minute parts always agree.
        val (days, hours, minutes) = panicButtonDuration.duration.toTimeComponents()
        return CountdownModel(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            nextButtonText = response.nextButtonText,
            okButtonText = response.okButtonText,
            formattedCountdown = panicButtonDuration.duration.toString(),
            countdownDays = days,
            countdownHours = hours,
            countdownMinutes = minutes,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit,
        )
    }

    fun toPanicCode(response: IntroPopupResponse): IntroModel {
        return IntroModel(
            checkboxText = response.checkboxText,
            title = response.title,
            blockButtonText = response.blockButtonText,
            cancelButtonText = response.cancelButtonText,
            text = response.text,
        )
    }

    fun toPanicDetail(
        response: SolbevioLoginResponse,
        panicButtonDuration: PanicButtonDuration,
    ): LoginCountdownModel {
        // Uses the same split as toPanicStatus, so both countdown screens show a given duration
        // identically.
        val (days, hours, minutes) = panicButtonDuration.duration.toTimeComponents()
        return LoginCountdownModel(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            infoButtonLink = response.infoButtonLink,
            infoButtonText = response.infoButtonText,
            okButtonText = response.okButtonText,
            formattedCountdown = panicButtonDuration.duration.toString(),
            countdownDays = days,
            countdownHours = hours,
            countdownMinutes = minutes,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit,
        )
    }

    fun toOptions(
        response: OptionsResponse,
        options: List<OptionItemResponse>,
    ): LongExclusionModel {
        // Options keep the order of the given list. An empty list gives a model with no periods.
        return LongExclusionModel(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            nextButton = response.nextButton,
            cancelButton = response.blockButton,
            options = options.map(::toOptionItem)
        )
    }

    /**
     * Every "{{EMAIL}}" in the message becomes the given address. A message without the
     * placeholder passes through unchanged.
     */
    fun toEmailCode(response: EmailCodeResponse, email: String): OtpModel {
        return OtpModel(
            message = response.message.replaceEmailPlaceholder(email),
            otpNotSentText = response.otpNotSentText,
            incorrectOtpText = response.incorrectOtpText,
            expiredOtpText = response.expiredOtpText,
            otpLimitReachedText = "Dosáhli jste maximálního počtu žádostí o kód. " +
                "Zkuste to prosím znovu později.",
            resendOtpText = response.resendOtpText,
            resendOtpInterval = response.resendOtpIntervalSeconds,
            confirmButton = response.confirmButton,
        )
    }

    fun toDetails(response: RvoPopupResponse): PermanentExclusionModel {
        return PermanentExclusionModel(
            title = response.title,
            text = response.text,
            checkboxText = response.checkboxText,
            backButton = response.backButtonText,
            nextButton = response.blockButtonText,
        )
    }

    fun toSummary(response: ExclusionStatusDto): Details {
        return Details(
            title = response.title,
            text = response.text,
            checkboxText = response.checkboxText,
            backButton = response.backButtonText,
            nextButton = response.blockButtonText,
        )
    }

    private fun toOptionItem(response: OptionItemResponse): ExclusionPeriod =
        ExclusionPeriod(response.unit, response.duration, response.text)

    private fun String.replaceEmailPlaceholder(email: String) = replace("{{EMAIL}}", email)

    // Whole days plus the remaining hour and minute components.
    private fun Duration.toTimeComponents() = toComponents { days, hours, minutes, _, _ ->
        IntTriple(
            first = days.toInt(),
            second = hours,
            third = minutes,
        )
    }
}
