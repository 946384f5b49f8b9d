package hold.touch

/**
 * A button that repeats while held: [HoldTouchListener] calls [onHold] on each repeat of a hold and
 * [onClick] when the finger is lifted.
 */
interface ClickListener {
    fun onClick()
    fun onHold()
}
