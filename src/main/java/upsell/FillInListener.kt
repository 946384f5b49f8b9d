package upsell

/**
 * Told when the upsell row's fill-in button is tapped, to fill the missing boards at random.
 */
fun interface FillInListener {
    fun onFillIn()
}
