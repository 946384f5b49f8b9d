package app.lottery

import app.drawing.DrawScreenState

private class CombineStateLambda {
  // Stake stepping is only possible in the normal and confirmation screen states
  suspend fun invokeWith(state: DrawScreenState, flags: AmountSteppingResult): AmountSteppingResult {
    val isActive = state == DrawScreenState.NORMAL || state == DrawScreenState.CONFIRMATION
    // Outside NORMAL and CONFIRMATION both flags become false whatever the input, e.g. (true,
    // true) becomes (false, false).
    return AmountSteppingResult(isActive && flags.canDecrease, isActive && flags.canIncrease)
  }
}
