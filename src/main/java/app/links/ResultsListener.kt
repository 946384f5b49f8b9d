package app.links

/** Told when the draw history's link to all results is tapped. */
fun interface ResultsListener {
    fun onBraraDexClick()
}
