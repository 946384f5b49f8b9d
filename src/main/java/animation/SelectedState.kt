package animation

/**
 * A tile whose bet was just placed: MiniRentaAdapter shows its "placed" text until the view model
 * resets the tile.
 */
object SelectedState : ButtonState
