package app.betting2

import java.math.BigDecimal

operator fun BigDecimal.times(baseStake: BigDecimal): BigDecimal = multiply(baseStake)

operator fun BigDecimal.div(baseStake: BigDecimal): BigDecimal = divide(baseStake)
