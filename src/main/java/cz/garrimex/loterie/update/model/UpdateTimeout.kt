package cz.garrimex.loterie.update.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Fixed Update with false flags, an empty string and null, as one shared instance.
 */
@Keep
@Parcelize
data object UpdateTimeout : Update(
    false,
    "",
    false,
    null
)
