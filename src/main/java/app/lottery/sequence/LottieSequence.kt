/*
 * Describes one animation segment between two frames, with an optional message, event and
 * vibration type, and links it to follow-up segments chosen by shake level.
 */
package app.lottery.sequence

data class LottieSequence(
    val startFrame: Int,
    val endFrame: Int,
    val transitionType: TransitionMode,
    val messageType: MessageType? = null,
    val hasGeneratedNumbers: Boolean = false,
    val stateEvent: ShakeEvent? = null,
    val sound: VibrationType = VibrationType.STOP
) {
    /**
     * This map is not a constructor property, so it is left out of equals, hashCode and copy;
     * adding a second transition for the same level replaces the first.
     */
    private val nextStates = HashMap<ShakeLevel, LottieSequence>()

    // Throws when no transition was registered for the given strength
    fun getNextState(shakeStrength: ShakeLevel?): LottieSequence? = shakeStrength?.let { nextStates.getValue(it) }
    fun addTransition(shakeStrength: ShakeLevel, nextState: LottieSequence) {
        nextStates[shakeStrength] = nextState
    }
}
