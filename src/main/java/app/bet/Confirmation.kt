/*
 * Action state that carries a price; its loading flag overrides the parent's flag and is passed to
 * the parent's constructor.
 */
package app.bet

import java.math.BigDecimal

data class Confirmation(val price: BigDecimal, override val loading: Boolean = false) :
    ActionState(loading)
