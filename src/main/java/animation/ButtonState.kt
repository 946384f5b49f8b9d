package animation

/**
 * The state of one of the Mini Renta generator's two bet tiles (day and week): DefaultButtonState,
 * SelectedButtonState, LoadingButtonState or SelectedState.
 */
interface ButtonState
