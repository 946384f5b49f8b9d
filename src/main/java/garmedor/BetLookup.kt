package garmedor

/**
 * What became of a placed bet that was looked up (and cancelled) after another ticket of its batch failed.
 */
sealed class BetLookup {
    object Found : BetLookup()
    class Failed(val throwable: Throwable) : BetLookup()
}
