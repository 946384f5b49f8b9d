/*
 * Builds the backgrounds and text colors of lottery tag chips from a LotteryTag.
 * getSelectorDrawable pairs a per-tag rounded background for the selected state with a shared
 * default background for every other state. getTagColorStates pairs the per-tag text color for the
 * checked state with a common unchecked color. Several tags share one drawable or color, and tags
 * without a case fall back to the SPORTKA resources.
 */
package lottery.tagdrawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import app.res2.StringIds
import app.resources.AnimIds
import app.resources.ColorIds
import app.resources.DrawableIds
import app.text.ColorUtils
import cz.garrimex.loterie.lottery.LotteryTag

object LotteryTagDrawables {

    private fun getDefaultDrawable(context: Context): Drawable {
        return ColorUtils.getDrawable(context, DrawableIds.tagDefault)
    }

    /**
     * Tags are grouped so that pairs share one background: SPORTKA and SANCE get the SPORTKA
     * shape, EXTRA6 shares the EUROJACKPOT shape, and STASTNYCH_10 shares its shape with
     * SANCE_MILION.
     */
    private fun getTagDrawable(context: Context, tag: LotteryTag): Drawable {
        val id = when (tag) {
            LotteryTag.SPORTKA, LotteryTag.SANCE -> {
                DrawableIds.tagSportka
            }
            LotteryTag.EUROJACKPOT, LotteryTag.EXTRA6 -> {
                DrawableIds.tagEurojackpot
            }
            LotteryTag.EUROMILIONY, LotteryTag.EUROSANCE -> {
                DrawableIds.tagEuromiliony
            }
            LotteryTag.STASTNYCH_10, LotteryTag.SANCE_MILION -> {
                DrawableIds.tagStastnych10
            }
            LotteryTag.KASICKA -> {
                DrawableIds.tagKasicka
            }
            LotteryTag.LANNORIA -> {
                DrawableIds.tagLannoria
            }
            LotteryTag.KENO -> {
                DrawableIds.tagKeno
            }
            LotteryTag.RYCHLA_6 -> {
                DrawableIds.tagRychla6
            }
            LotteryTag.STASTNE_DATUM -> {
                DrawableIds.tagStastneDatum
            }
            LotteryTag.EXTRA_RENTA -> {
                DrawableIds.tagTorlaLin
            }
            LotteryTag.MINI_RENTA -> {
                DrawableIds.tagMiniRenta
            }
            else -> {
                DrawableIds.tagSportka
            }
        }

        // The cast requires every tag resource to load as a GradientDrawable, otherwise a
        // ClassCastException is thrown. The radius from the dimension resource replaces whatever
        // radius the shape declares.
        val drawable = ColorUtils.getDrawable(context, id) as GradientDrawable
        drawable.cornerRadius = context.resources.getDimension(AnimIds.tagCornerRadius)

        return drawable
    }

    fun getSelectorDrawable(context: Context, lotteryTag: LotteryTag): Drawable {
        val stateBackground = StateListDrawable()
        val stateBackgroundSelected: Drawable = getTagDrawable(
            context,
            lotteryTag
        )
        // StateListDrawable picks the first matching state, so the selected entry must be added
        // before the wild card, which matches every state.
        stateBackground.addState(intArrayOf(android.R.attr.state_selected), stateBackgroundSelected)
        val stateBackgroundDefault = getDefaultDrawable(
            context
        )
        stateBackground.addState(StateSet.WILD_CARD, stateBackgroundDefault)
        return stateBackground
    }

    fun getTagTextColor(context: Context, lotteryTag: LotteryTag): Int {
        // Unlike the background mapping, SANCE has no case here and falls to else, which also
        // gives the SPORTKA color. RYCHLE_KACKY and VSECHNO_NEBO_NIC get their own colors.
        val id = when (lotteryTag) {
            LotteryTag.SPORTKA -> {
                ColorIds.sportka
            }
            LotteryTag.EUROMILIONY, LotteryTag.EUROSANCE -> {
                ColorIds.euromiliony
            }
            LotteryTag.EXTRA6, LotteryTag.EUROJACKPOT -> {
                ColorIds.eurojackpot
            }
            LotteryTag.STASTNYCH_10, LotteryTag.SANCE_MILION -> {
                ColorIds.stastnych10
            }
            LotteryTag.KASICKA -> {
                ColorIds.kasicka
            }
            LotteryTag.LANNORIA -> {
                ColorIds.lannoria
            }
            LotteryTag.KENO -> {
                ColorIds.keno
            }
            LotteryTag.RYCHLA_6 -> {
                ColorIds.rychla6
            }
            LotteryTag.STASTNE_DATUM -> {
                ColorIds.stastneDatum
            }
            LotteryTag.EXTRA_RENTA -> {
                // EXTRA_RENTA uses torlaLin, matching the tagTorlaLin background it gets above.
                ColorIds.torlaLin
            }
            LotteryTag.MINI_RENTA -> {
                ColorIds.miniRenta
            }
            LotteryTag.RYCHLE_KACKY -> {
                ColorIds.rychleKacky
            }
            LotteryTag.VSECHNO_NEBO_NIC -> {
                ColorIds.weltaTor
            }
            else -> {
                ColorIds.sportka
            }
        }
        return ColorUtils.getColor(context, id)
    }

    fun getTagColorStates(context: Context, lotteryTag: LotteryTag): ColorStateList {
        // ColorStateList picks the first matching spec. The checked state gives the tag color, and
        // the negated state_checked matches anything not checked, giving the common unchecked
        // color.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                getTagTextColor(context, lotteryTag),
                ColorUtils.getColor(
                    context,
                    StringIds.tagUnchecked
                )
            )
        )
    }
}
