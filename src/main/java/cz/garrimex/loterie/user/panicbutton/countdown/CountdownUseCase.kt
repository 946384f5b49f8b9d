/*
 * Three countdown cases; @Keep stops shrinking from removing or renaming them.
 */
package cz.garrimex.loterie.user.panicbutton.countdown

import androidx.annotation.Keep

@Keep
enum class CountdownUseCase {
    INTRO, DEFAULT, LONGER
}
