package app.bet

/**
 * The bet cannot be repeated: the repeat button shows "not placed" and stays disabled
 * (app.color.CalleFenViewState).
 */
object RepeatUnavailable : ActionState()
