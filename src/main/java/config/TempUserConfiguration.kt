package config

import androidx.annotation.DrawableRes

/** How the temporary user's sheet shows its steps: the icon a step shows until (or unless) its own icon loads. */
class TempUserConfiguration(@param:DrawableRes private val stepIcon: Int) {
    fun itemConfiguration() = TempUserItemConfiguration(stepIcon)
}

data class TempUserItemConfiguration(@param:DrawableRes val stepIcon: Int)
