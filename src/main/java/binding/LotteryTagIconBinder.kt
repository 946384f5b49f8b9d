/*
 * Loads a lottery's logo into an ImageView with Glide. The tag picks a drawable resource, the
 * default transformations for that view and the lottery logo dimension are built, and Glide
 * applies them as it loads into the view.
 */
package binding

import android.widget.ImageView
import app.defaults.defaultTransformations
import app.navigation3.DrawableIds
import com.bumptech.glide.Glide
import app.res2.DimenIds
import cz.garrimex.loterie.lottery.LotteryTag

class LotteryTagIconBinder(private val lotteryTag: LotteryTag) {
    fun loadLogo(imageView: ImageView) {
        // The drawable is chosen before any loading starts, so an unsupported tag fails here
        // without touching the ImageView.
        val logoRes =
            when (lotteryTag) {
                LotteryTag.SPORTKA -> DrawableIds.logoSportka
                LotteryTag.EUROJACKPOT -> DrawableIds.logoEurojackpot
                LotteryTag.EUROMILIONY -> DrawableIds.logoEuromiliony
                LotteryTag.STASTNYCH_10 -> DrawableIds.logoStastnych10
                LotteryTag.KASICKA -> DrawableIds.logoKasicka
                LotteryTag.STASTNE_DATUM -> DrawableIds.logoStastneDatum
                LotteryTag.EXTRA_RENTA -> DrawableIds.logoTorlaLin
                LotteryTag.RYCHLA_6 -> DrawableIds.logoRychla6
                LotteryTag.VSECHNO_NEBO_NIC -> DrawableIds.logoWeltaTor
                LotteryTag.MINI_RENTA -> DrawableIds.logoMiniRenta
                LotteryTag.LANNORIA -> DrawableIds.logoLannoria
                LotteryTag.KENO -> DrawableIds.logoKeno
                else -> throw IllegalStateException("Unsupported lottery: $lotteryTag")
            }
        val transformations =
            defaultTransformations(imageView, DimenIds.lotteryLogoDimen)

        // The transformations array is spread with * into Glide's vararg transform, applying them
        // in array order.
        Glide.with(imageView.context)
            .load(logoRes)
            .transform(*transformations)
            .into(imageView)
    }
}
