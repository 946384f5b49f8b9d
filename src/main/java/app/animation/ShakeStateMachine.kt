/*
 * Drives a Lottie animation through a graph of LottieSequence frame ranges. onAcceleration picks a
 * ShakeLevel, onShakeEvent reacts to the event the current sequence awaits, and onTick advances or
 * repeats the sequence. All three end in transitionTo, which follows the edge for the stored
 * level. The UI sees only the four LiveData fields, which start with the idle sequence's values.
 * Because those fields are written with setValue, every public method must run on the main thread.
 */
package app.animation

import androidx.lifecycle.MutableLiveData
import app.lottery.sequence.LottieSequence
import app.lottery.sequence.MessageType
import app.lottery.sequence.ShakeEvent
import app.lottery.sequence.ShakeLevel
import app.lottery.sequence.TransitionMode
import app.lottery.sequence.VibrationType
import timber.log.Timber

class ShakeStateMachine {
    private val initialState: LottieSequence
    private var currentState: LottieSequence
    val rangeLiveData: MutableLiveData<Pair<Int, Int>> //min and max frame to play
    val speedLiveData: MutableLiveData<MessageType?>
    val enabledLiveData: MutableLiveData<Boolean>
    val textLiveData: MutableLiveData<VibrationType>
    /**
     * Last level picked by onAcceleration. transitionTo does not clear it, so it keeps choosing
     * edges until a sequence awaiting ON_SHAKE_START reads a new value.
     */
    private var shakeLevel: ShakeLevel? = null
    /**
     * Set once the current sequence's event has been taken, so repeated events in the same
     * sequence are ignored; transitionTo resets it.
     */
    private var eventHandled = false
    /**
     * Set by onShakeEvent for LOOPING sequences. The move then happens on the next onTick rather
     * than at once.
     */
    private var loopRequested = false

    init {
        val idle = LottieSequence(
            0, 239,
            TransitionMode.IMMEDIATE,
            MessageType.INTRO,
            stateEvent = ShakeEvent.ON_SHAKE_START,
            sound = VibrationType.SLEEP
        )
        val shake1 = LottieSequence(
            240, 279,
            TransitionMode.TRANSITIONAL,
            sound = VibrationType.SHAKE1FLYON1
        )
        val shake2 = LottieSequence(
            280, 349,
            TransitionMode.LOOPING,
            stateEvent = ShakeEvent.ON_SHAKE_STOP,
            sound = VibrationType.SHAKE2LOOP1
        )
        val shake4 = LottieSequence(
            350, 369,
            TransitionMode.TRANSITIONAL,
            sound = VibrationType.SHAKE4LIGHT1FLYON1
        )
        val shake5 = LottieSequence(
            370, 409,
            TransitionMode.LOOPING,
            stateEvent = ShakeEvent.ON_SHAKE_STOP,
            sound = VibrationType.SHAKE5LIGHT1LOOP1
        )
        val shake6 = LottieSequence(
            410, 455,
            TransitionMode.TRANSITIONAL,
            sound = VibrationType.SHAKE6LIGHT1FLYOFF1
        )
        val shakeLight = LottieSequence(
            456, 529,
            TransitionMode.IMMEDIATE,
            MessageType.LIGHT,
            stateEvent = ShakeEvent.ON_SHAKE_START,
        )
        val shake7 = LottieSequence(
            530, 600,
            TransitionMode.TRANSITIONAL,
            sound = VibrationType.SHAKE7MEDIUM1
        )
        val shakeMedium = LottieSequence(
            600, 709,
            TransitionMode.IMMEDIATE,
            MessageType.MEDIUM,
            true,
            stateEvent = ShakeEvent.ON_RETRY,
        )
        val shake8 = LottieSequence(
            710, 755,
            TransitionMode.TRANSITIONAL,
            sound = VibrationType.SHAKE8HEAVY1
        )
        val shakeHeavy = LottieSequence(
            755, 889,
            TransitionMode.IMMEDIATE,
            MessageType.HEAVY,
            true,
            stateEvent = ShakeEvent.ON_RETRY,
        )

        //light transition first
        idle.addTransition(ShakeLevel.LIGHT, shake4)
        shake4.addTransition(ShakeLevel.LIGHT, shake5)
        shake5.addTransition(ShakeLevel.LIGHT, shake6)
        shake6.addTransition(ShakeLevel.LIGHT, shakeLight)
        shakeLight.addTransition(ShakeLevel.LIGHT, shake4)

        // shakeLight also awaits ON_SHAKE_START, so a fresh reading there either repeats the light
        // loop or joins the shared medium and heavy path at shake1.
        shakeLight.addTransition(ShakeLevel.MEDIUM, shake1)
        shakeLight.addTransition(ShakeLevel.HEAVY, shake1)

        //medium transition
        idle.addTransition(ShakeLevel.MEDIUM, shake1)
        // Example for a reading of 700 (MEDIUM): on ON_SHAKE_START, idle (IMMEDIATE) jumps to
        // shake1 at frames 240..279. The next tick moves to looping shake2, which repeats until
        // ON_SHAKE_STOP. Ticks then lead through shake7 to shakeMedium, whose ON_RETRY returns to
        // idle.
        shake1.addTransition(ShakeLevel.MEDIUM, shake2)
        shake2.addTransition(ShakeLevel.MEDIUM, shake7)
        shake7.addTransition(ShakeLevel.MEDIUM, shakeMedium)
        shakeMedium.addTransition(ShakeLevel.MEDIUM, idle)

        //heavy transition
        idle.addTransition(ShakeLevel.HEAVY, shake1)
        // Heavy shares shake1 and shake2 with medium and branches only after the loop, to shake8
        // and then shakeHeavy.
        shake1.addTransition(ShakeLevel.HEAVY, shake2)
        shake2.addTransition(ShakeLevel.HEAVY, shake8)
        shake8.addTransition(ShakeLevel.HEAVY, shakeHeavy)
        shakeHeavy.addTransition(ShakeLevel.HEAVY, idle)

        currentState = idle
        initialState = currentState

        textLiveData = MutableLiveData(currentState.sound)
        rangeLiveData =
            MutableLiveData(Pair(currentState.startFrame, currentState.endFrame))
        speedLiveData = MutableLiveData(currentState.messageType)
        enabledLiveData = MutableLiveData(currentState.hasGeneratedNumbers)
    }

    /**
     * Follows the edge for shakeLevel from the current sequence, or goes back to initialState when
     * getNextState gives null. It then clears both flags so the new sequence can take its own
     * event once, and publishes frames, message type, enabled flag and sound.
     */
    private fun transitionTo() {
        val newState = currentState.getNextState(shakeLevel) ?: initialState
        currentState = newState
        loopRequested = false
        eventHandled = false
        rangeLiveData.value =
            Pair(newState.startFrame, currentState.endFrame)
        speedLiveData.value = currentState.messageType
        enabledLiveData.value = currentState.hasGeneratedNumbers
        Timber.d(currentState.toString())
        publishState()
    }

    private fun publishState() {
        textLiveData.value = currentState.sound
    }

    /**
     * TRANSITIONAL sequences advance one step on every call. A LOOPING one advances only after its
     * event was taken and otherwise republishes its sound. IMMEDIATE ones republish while they
     * wait for their event.
     */
    fun onTick() {
        val transitionType = currentState.transitionType
        if (transitionType == TransitionMode.TRANSITIONAL) {
            transitionTo()
        } else if (transitionType == TransitionMode.LOOPING && loopRequested) {
            transitionTo()
        } else if (transitionType == TransitionMode.LOOPING) {
            publishState()
        } else if (transitionType == TransitionMode.IMMEDIATE) {
            publishState()
        }
    }

    /**
     * Only the event the current sequence declares counts, and only once per sequence; modes other
     * than IMMEDIATE and LOOPING ignore it.
     */
    fun onShakeEvent(event: ShakeEvent) {
        if (!eventHandled && currentState.stateEvent != null && currentState.stateEvent == event) {
            eventHandled = true
            val transitionType = currentState.transitionType
            when (transitionType) {
                TransitionMode.IMMEDIATE -> {
                    transitionTo()
                }
                TransitionMode.LOOPING -> {
                    loopRequested = true
                    // do not call publish here, wait for tick, then publish
                }
                else -> Unit
            }
        }
    }

    /**
     * Readings are taken only while the current sequence awaits ON_SHAKE_START. For example, 499.9
     * gives LIGHT, 500 gives MEDIUM and 900 gives HEAVY; NaN fails both comparisons and gives
     * HEAVY.
     */
    fun onAcceleration(value: Float) {
        if (currentState.stateEvent != ShakeEvent.ON_SHAKE_START) return

        shakeLevel = if (value < 500) {
            ShakeLevel.LIGHT
        } else if (value < 900) {
            ShakeLevel.MEDIUM
        } else {
            ShakeLevel.HEAVY
        }
    }
}
