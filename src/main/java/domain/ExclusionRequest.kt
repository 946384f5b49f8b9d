package domain

import app.exclusion.ExclusionKind

/**
 * The exclusion the player asks for: the panic button's default block, a chosen period, or a permanent one.
 * An empty unit with no duration leaves the length of the default block to the service.
 */
sealed class ExclusionRequest(val kind: ExclusionKind, val durationUnit: String, val duration: Int?) {
    data object Default : ExclusionRequest(ExclusionKind.PANIC_BUTTON, "", null)

    data class Period(val unit: String, val length: Int) : ExclusionRequest(ExclusionKind.PERIOD, unit, length)

    data object Permanent : ExclusionRequest(ExclusionKind.PERMANENT, "Permanent", null)
}
