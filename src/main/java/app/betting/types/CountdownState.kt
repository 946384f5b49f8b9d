/*
 * Models a lottery countdown as running time, drawing in progress, or unknown, each with a fixed
 * label string.
 */
package app.betting.types

sealed interface CountdownState {
    /**
     * timeLeft is preformatted text that label embeds verbatim.
     */
    data class Countdown(val timeLeft: String) : CountdownState {
        val label = "Countdown: $timeLeft"
    }
    data object Drawing : CountdownState {
        val label = "Countdown drawing"
    }
    data object Unknown : CountdownState {
        val label = "Countdown unknown"
    }
}
