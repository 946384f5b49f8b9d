/*
 * Three game values; @Keep stops shrinking from removing or renaming them.
 */
package cz.garrimex.loterie.lottery

import androidx.annotation.Keep

@Keep
enum class R6Game {
    MAIN,
    EVEN_ODD,
    SMALL_HIGH
}
