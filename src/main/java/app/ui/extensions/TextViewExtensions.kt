package app.ui.extensions

import android.widget.TextView
import app.lottery.sequence.MessageType
import cz.garrimex.loterie.R

/** The lazy brain's title: what its waiting step asks for (none while it moves). */
fun TextView.setImpactLabel(type: MessageType?) {
    text = when (type) {
        MessageType.INTRO -> context.getString(R.string.lazy_brain_intro)
        MessageType.LIGHT -> context.getString(R.string.lazy_brain_light)
        MessageType.MEDIUM -> context.getString(R.string.lazy_brain_medium)
        MessageType.HEAVY -> context.getString(R.string.lazy_brain_heavy)
        null -> ""
    }
}
