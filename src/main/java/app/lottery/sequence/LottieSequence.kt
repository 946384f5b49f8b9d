package app.lottery.sequence

data class LottieSequence(
    val startFrame: Int,
    val endFrame: Int,
    val transitionType: TransitionType,
    val messageType: NotificationConfigProvider? = null,
    val hasGeneratedNumbers: Boolean = false,
    val stateEvent: BetPayableException? = null,
    val sound: VibrationType = VibrationType.STOP
) {
    /**
     * Declared in the class body, so these transitions are outside equals, hashCode and copy(). A
     * copy starts with no transitions.
     */
    private val nextStates = HashMap<ConsentState, LottieSequence>()

    // Throws when no transition was registered for the given strength
    fun getNextState(shakeStrength: ConsentState?): LottieSequence? = shakeStrength?.let { nextStates.getValue(it) }
    /**
     * A second transition for the same strength replaces the first.
     */
    fun addTransition(shakeStrength: ConsentState, nextState: LottieSequence) {
        nextStates[shakeStrength] = nextState
    }
}
