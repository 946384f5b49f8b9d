package app.lottery.guide

/**
 * A guide control shown on a lottery's detail: how to play it, or the video of its draw.
 */
sealed interface ControlState
