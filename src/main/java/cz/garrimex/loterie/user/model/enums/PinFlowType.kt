/*
 * Kinds of PIN flow. The login screen starts ONBOARDING after a positive PIN prompt.
 */
package cz.garrimex.loterie.user.model.enums

import androidx.annotation.Keep

@Keep
enum class PinFlowType {
    BIOMETRY, CHANGE_PASSWORD, ONBOARDING
}
