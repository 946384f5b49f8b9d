/*
 * Turns one ActionState for repeating a bet into the values a button shows: enabled and active
 * flags, a label, a tint colour, an icon and an icon size. Each value is computed once in the
 * constructor from the state and the context. The text and icon `when` blocks list
 * RepeatAvailable, Confirmation, BetResultType and RepeatUnavailable with no else branch. The tint
 * uses else for every state it does not name.
 */
package app.color

import android.content.Context
import androidx.core.content.ContextCompat
import app.bet.ActionState
import app.bet.BetResultType
import app.bet.Confirmation
import app.bet.RepeatAvailable
import app.bet.RepeatUnavailable
import app.brilero.R
import app.defaults.format
import app.defaults.toDecimal
import app.res2.R as CommonR

class CalleFenViewState(
    calleFenState: ActionState,
    context: Context,
) {
    /**
     * Enabled only for RepeatAvailable or Confirmation, and only while not loading; for example, a
     * Confirmation with loading set is disabled.
     */
    val enabled = (calleFenState !in listOf(BetResultType, RepeatUnavailable)) && !calleFenState.loading

    /**
     * Unlike enabled, RepeatUnavailable stays active here; only BetResultType clears it.
     */
    val active = (calleFenState != BetResultType)

    val text =
        when (calleFenState) {
            is RepeatAvailable -> {
                context.getString(R.string.open_to_repeat_bet)
            }
            is Confirmation -> {
                // The confirmation price is turned into a decimal and formatted with the context
                // before it fills the string.
                context.getString(
                    R.string.show_price_to_repeat_bet,
                    calleFenState.price
                        .toDecimal()
                        .format(context),
                )
            }
            is BetResultType -> {
                context.getString(R.string.repeat_bet_success)
            }
            is RepeatUnavailable -> {
                context.getString(R.string.not_placed)
            }
        }

    /**
     * Confirmation and RepeatUnavailable both fall through to the gray tint.
     */
    val tintColor =
        ContextCompat.getColor(
            context,
            when (calleFenState) {
                is RepeatAvailable -> {
                    CommonR.color.main_red
                }
                is BetResultType -> {
                    CommonR.color.accent_blue
                }
                else -> CommonR.color.gray_400
            },
        )

    val icon =
        ContextCompat.getDrawable(
            context,
            when (calleFenState) {
                is RepeatAvailable -> {
                    R.drawable.ic_share
                }
                is Confirmation -> {
                    R.drawable.ic_cart
                }
                is BetResultType -> {
                    R.drawable.ic_done
                }
                is RepeatUnavailable -> {
                    R.drawable.ic_clear
                }
            },
        )

    /**
     * Only BetResultType gets the loading icon size; every other state uses the standard size.
     */
    val iconSize =
        context.resources.getDimension(
            if (calleFenState == BetResultType) {
                CommonR.dimen.repeat_bet_loading_icon_size
            } else {
                CommonR.dimen.repeat_bet_icon_size
            },
        )
}
