/*
 * Moshi adapter that reads JSON numbers as Double into BigDecimal through normalize, and writes
 * them back as Double.
 */
package cz.garrimex.loterie.core.moshi.adapters

import app.defaults.normalize
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
  @FromJson
  fun fromJson(value: Double): BigDecimal = BigDecimal.valueOf(value).normalize()

  @ToJson
  fun toJson(value: BigDecimal): Double = value.toDouble()
}
