/*
 * The two title modes of PIN entry are choose and validate. @Keep protects them from shrinking.
 */
package cz.garrimex.loterie.user.model.enums

import androidx.annotation.Keep

@Keep
enum class ChoosePinTitle {
    CHOOSE, VALIDATE
}
