/*
 * Reads a JSON integer into an even/odd type through EvenOddType.fromCode and has no writing side.
 */
package cz.garrimex.loterie.gallevan.nbo.adapters

import com.squareup.moshi.FromJson
import app.draw.subgame.EvenOddSubGame

object Rychla6ParityAdapter {
    @FromJson
    fun fromJson(value: Int?) : EvenOddSubGame.EvenOddType? {
        return EvenOddSubGame.EvenOddType.fromCode(value)
    }
}
