package app.feedback

import android.content.Context
import android.media.AudioManager

/** The draw screen's sounds (the system's sound effects): a cube that moves and a prize tier shown. Silent while disabled. */
class PrizeController(private val context: Context) {

    private var audioManager: AudioManager? = null
    private var isEnabled = false

    fun prepare() {
        audioManager = (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.also { it.loadSoundEffects() }
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun onCubeAnimated() = play(AudioManager.FX_KEYPRESS_STANDARD)

    fun onPrizeTier(prizeTier: String?) {
        if (prizeTier != null) play(AudioManager.FX_KEYPRESS_RETURN)
    }

    private fun play(effect: Int) {
        if (isEnabled) audioManager?.playSoundEffect(effect)
    }
}
