/*
 * Sets an ImageView to the icon of a lottery tag. Because of @file:JvmName, Java calls it as the
 * static method LotteryIconBinder.setLotteryIcon(imageView, tag), passing the view as the first
 * argument.
 */
@file:JvmName("LotteryIconBinder")

package app.ui3

import android.widget.ImageView
import cz.garrimex.loterie.lottery.LotteryTag
import product.R

/**
 * Shows the icon of the given lottery; for a null or unmapped [tag] the image is left unchanged.
 */
fun ImageView.setLotteryIcon(tag: LotteryTag?) {
    // The else branch also catches a null tag, so both give a null resource id.
    val iconRes = when (tag) {
        LotteryTag.SPORTKA -> R.drawable.ic_sportka
        LotteryTag.EUROMILIONY -> R.drawable.ic_euromiliony
        LotteryTag.EUROJACKPOT -> R.drawable.ic_eurojackpot
        LotteryTag.MINI_RENTA -> R.drawable.ic_mini_renta
        LotteryTag.EXTRA_RENTA -> R.drawable.ic_extra_renta
        LotteryTag.STASTNE_DATUM -> R.drawable.ic_stastne_datum
        LotteryTag.LANNORIA -> R.drawable.ic_lannoria
        LotteryTag.STASTNYCH_10 -> R.drawable.ic_stastnych_10
        LotteryTag.KASICKA -> R.drawable.ic_kasicka
        LotteryTag.KENO -> R.drawable.ic_keno
        LotteryTag.RYCHLE_KACKY -> R.drawable.ic_rychle_kacky
        LotteryTag.RYCHLA_6 -> R.drawable.ic_rychla_6
        LotteryTag.VSECHNO_NEBO_NIC -> R.drawable.ic_vsechno_nebo_nic
        LotteryTag.POWER_SPIN -> R.drawable.ic_power_spin
        else -> null
    }
    iconRes?.let { setImageResource(it) }
}
