/*
 * Declares two cases, INITIAL and USER; @Keep keeps the enum through code shrinking.
 */
package cz.garrimex.loterie.weltator.onboarding

import androidx.annotation.Keep

@Keep
enum class HowToPlayUseCase {
    INITIAL,
    USER,
}
