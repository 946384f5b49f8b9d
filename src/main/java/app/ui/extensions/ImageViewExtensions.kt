package app.ui.extensions

import android.widget.ImageView
import cz.garrimex.loterie.R

/** The lazy brain's sound button: its icon and its word tell whether the sounds play. */
fun ImageView.setToggleIcon(soundOn: Boolean) {
    setImageResource(if (soundOn) R.drawable.ic_lazy_brain_sound_on else R.drawable.ic_lazy_brain_sound_off)
    contentDescription = context.getString(if (soundOn) R.string.lazy_brain_sound_off else R.string.lazy_brain_sound_on)
}
