package app.widgets

import android.widget.Button

/** Disabled buttons are also dimmed to 40% opacity, so their state shows whatever the theme. */
fun setButtonEnabled(button: Button, enabled: Boolean) {
    button.isEnabled = enabled
    button.alpha = if (enabled) 1f else 0.4f
}
