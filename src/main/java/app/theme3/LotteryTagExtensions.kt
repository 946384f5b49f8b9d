/*
 * Maps each LotteryTag to its visual assets: a gradient brush for backgrounds, a color resource
 * id, a text color for the tag and an optional logo drawable. The four mappings are independent
 * and none calls another. They cover different sets of tags, so they fail differently.
 * backgroundGradient throws on a tag it does not list, tagResId falls back to the Sportka color,
 * and tagLogoRes returns null.
 */
package app.theme3

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.core.content.ContextCompat
import cz.garrimex.loterie.lottery.LotteryTag
import groups.LotteryTagGroups
import ticketui.R
import design.R as DesignR

@Composable
fun LotteryTag.backgroundGradient(): Brush {
    return when (this) {
        // These three tags share one gradient, but only SPORTKA is listed in the other mappings.
        // SANCE and SANCE_MILION get the fallback Sportka color from tagResId and no logo from
        // tagLogoRes.
        LotteryTag.SPORTKA,
        LotteryTag.SANCE,
        LotteryTag.SANCE_MILION ->
            Brush.linearGradient(
                listOf(
                    SportkaGradientStart,
                    SportkaGradientEnd
                )
            )

        // EXTRA6 reuses the Eurojackpot gradient but is not listed elsewhere, so its color falls
        // back to Sportka and its logo is null.
        LotteryTag.EUROJACKPOT,
        LotteryTag.EXTRA6 ->
            Brush.linearGradient(
                listOf(
                    EurojackpotGradientStart,
                    EurojackpotGradientEnd
                )
            )

        // EUROSANCE shares the Euromiliony gradient and likewise gets the fallback color and no
        // logo.
        LotteryTag.EUROMILIONY,
        LotteryTag.EUROSANCE ->
            Brush.linearGradient(
                listOf(
                    EuromilionyGradientStart,
                    EuromilionyGradientEnd
                )
            )

        // KRALOVSKA_HRA shares the Stastnych 10 gradient but has no color or logo entry of its
        // own.
        LotteryTag.STASTNYCH_10,
        LotteryTag.KRALOVSKA_HRA ->
            Brush.linearGradient(
                listOf(
                    Stastnych10GradientStart,
                    Stastnych10GradientEnd
                )
            )

        LotteryTag.KASICKA ->
            Brush.linearGradient(
                listOf(
                    KasickaGradientStart,
                    KasickaGradientEnd
                )
            )

        LotteryTag.LANNORIA ->
            Brush.linearGradient(
                listOf(
                    LannoriaGradientStart,
                    LannoriaGradientEnd
                )
            )

        LotteryTag.KENO ->
            Brush.linearGradient(
                listOf(
                    KenoGradientStart,
                    KenoGradientEnd
                )
            )

        LotteryTag.STASTNE_DATUM ->
            Brush.linearGradient(
                listOf(
                    StastneDatumGradientStart,
                    StastneDatumGradientEnd
                )
            )

        LotteryTag.RYCHLE_KACKY ->
            Brush.linearGradient(
                listOf(
                    RychleKackyGradientStart,
                    RychleKackyGradientEnd
                )
            )

        LotteryTag.EXTRA_RENTA ->
            Brush.linearGradient(
                listOf(
                    TorlaLinGradientStart,
                    TorlaLinGradientEnd
                )
            )

        LotteryTag.MINI_RENTA ->
            Brush.linearGradient(
                listOf(
                    MiniRentaGradientStart,
                    MiniRentaGradientEnd
                )
            )

        LotteryTag.RYCHLA_6 ->
            Brush.linearGradient(
                listOf(
                    Rychla6GradientStart,
                    Rychla6GradientEnd
                )
            )

        LotteryTag.VSECHNO_NEBO_NIC ->
            Brush.linearGradient(
                listOf(
                    WeltaTorGradientStart,
                    WeltaTorGradientEnd
                )
            )

        // POWER_SPIN has a gradient and a color entry, but tagLogoRes returns null for it.
        LotteryTag.POWER_SPIN ->
            Brush.linearGradient(
                listOf(
                    BraraRexGradientStart,
                    BraraRexGradientEnd
                )
            )

        else -> error("Color for $this is not defined")
    }
}

/**
 * Returns a color resource id, not a resolved color, so callers still resolve it against a
 * context. Unlike backgroundGradient, an unlisted tag such as SANCE or EXTRA6 does not fail; the
 * else branch gives it the Sportka color.
 */
fun LotteryTag.tagResId(): Int {
    return when (this) {
        LotteryTag.SPORTKA -> R.color.lottery_sportka
        LotteryTag.EUROJACKPOT -> R.color.lottery_eurojackpot
        LotteryTag.EUROMILIONY -> R.color.lottery_euromiliony
        LotteryTag.STASTNYCH_10 -> R.color.lottery_stastnych_10
        LotteryTag.KASICKA -> R.color.lottery_kasicka
        LotteryTag.LANNORIA -> R.color.lottery_lannoria
        LotteryTag.KENO -> R.color.lottery_keno
        LotteryTag.STASTNE_DATUM -> R.color.lottery_stastne_datum
        LotteryTag.RYCHLE_KACKY -> R.color.lottery_rychle_kacky
        LotteryTag.EXTRA_RENTA -> R.color.lottery_extra_renta
        LotteryTag.MINI_RENTA -> R.color.lottery_mini_renta
        LotteryTag.RYCHLA_6 -> R.color.lottery_rychla_6
        LotteryTag.VSECHNO_NEBO_NIC -> R.color.lottery_vsechno_nebo_nic
        LotteryTag.POWER_SPIN -> R.color.lottery_power_spin
        else -> R.color.lottery_sportka
    }
}

// Lotteries of the group use the neutral color, all others the inverse one.
@ColorInt
fun LotteryTag.tagColor(context: Context): Int =
    ContextCompat.getColor(
        context,
        if (LotteryTagGroups.neutralColorTags.contains(this)) {
            // ContextCompat.getColor resolves the resource for the context's current configuration
            // and returns a packed ARGB int, as @ColorInt marks.
            DesignR.color.neutral
        } else {
            DesignR.color.neutral_inverse
        }
    )

/**
 * The result is nullable: POWER_SPIN and every tag not listed give null, so callers must handle a
 * missing logo.
 */
fun LotteryTag.tagLogoRes(): Int? {
    return when (this) {
        LotteryTag.SPORTKA -> R.drawable.logo_sportka
        LotteryTag.EUROJACKPOT -> R.drawable.logo_eurojackpot
        LotteryTag.EUROMILIONY -> R.drawable.logo_euromiliony
        LotteryTag.STASTNYCH_10 -> R.drawable.logo_stastnych_10
        LotteryTag.KASICKA -> R.drawable.logo_kasicka
        LotteryTag.LANNORIA -> R.drawable.logo_lannoria
        LotteryTag.KENO -> R.drawable.logo_keno
        LotteryTag.STASTNE_DATUM -> R.drawable.logo_stastne_datum
        LotteryTag.RYCHLE_KACKY -> R.drawable.logo_rychle_kacky
        LotteryTag.EXTRA_RENTA -> R.drawable.logo_extra_renta
        LotteryTag.MINI_RENTA -> R.drawable.logo_mini_renta
        LotteryTag.RYCHLA_6 -> R.drawable.logo_rychla_6
        LotteryTag.VSECHNO_NEBO_NIC -> R.drawable.logo_vsechno_nebo_nic
        else -> null
    }
}
