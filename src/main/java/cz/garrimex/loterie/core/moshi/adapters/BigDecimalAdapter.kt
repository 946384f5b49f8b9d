package cz.garrimex.loterie.core.moshi.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalAdapter {
  @FromJson
  fun fromJson(value: Double): BigDecimal = BigDecimal(value)

  @ToJson
  fun toJson(value: BigDecimal): Double = value.toDouble()
}
