/*
 * Operator overloads that let BigDecimal amounts use * and /, with division rounded to DECIMAL128
 * precision.
 */
package app.betting2

import java.math.BigDecimal
import java.math.MathContext

operator fun BigDecimal.times(baseStake: BigDecimal): BigDecimal = multiply(baseStake)

operator fun BigDecimal.div(baseStake: BigDecimal): BigDecimal = divide(baseStake, MathContext.DECIMAL128)
