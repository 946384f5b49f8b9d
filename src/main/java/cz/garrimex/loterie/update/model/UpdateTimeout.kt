package cz.garrimex.loterie.update.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Fixed Update with allowSkip false and an empty message, as one shared instance.
 */
@Keep
@Parcelize
data object UpdateTimeout : Update(
    false,
    ""
)
