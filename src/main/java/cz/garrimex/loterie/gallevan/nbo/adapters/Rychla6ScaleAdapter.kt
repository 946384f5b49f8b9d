/*
 * Reads a JSON integer into a small/high type through SmallHighType.fromCode and has nothing that
 * writes it back.
 */
package cz.garrimex.loterie.gallevan.nbo.adapters

import com.squareup.moshi.FromJson
import app.draw.subgame.SmallHighSubGame

object Rychla6ScaleAdapter {
    @FromJson
    fun fromJson(value: Int?) : SmallHighSubGame.SmallHighType? {
        return SmallHighSubGame.SmallHighType.fromCode(value)
    }
}
