/*
 * Binds a LotteryTag either to a small logo, loaded through Glide with a crop transformation, or
 * to a larger image set directly on the view. Both functions use the same tag-to-drawable pairing:
 * several tags reuse one drawable, and any unlisted tag falls back to the sportka artwork. A tag
 * added to one mapping usually needs the matching line in the other.
 */
package app.adapters

import android.widget.ImageView
import app.glide.transform.VerticalBiasCropTransformation
import com.bumptech.glide.Glide
import cz.garrimex.loterie.lottery.LotteryTag

fun ImageView.setLotteryIcon(lotteryTag: LotteryTag) {
  // Paired tags share one logo; the else branch covers any LotteryTag not named here and returns
  // the sportka logo.
  val icon = when (lotteryTag) {
    LotteryTag.SANCE,
    LotteryTag.SPORTKA -> app.resources.DrawableIds.sportkaLogo

    LotteryTag.EUROJACKPOT,
    LotteryTag.EXTRA6 -> app.resources.DrawableIds.eurojackpotLogo

    LotteryTag.EUROSANCE,
    LotteryTag.EUROMILIONY -> app.resources.DrawableIds.euromilionyLogo

    LotteryTag.SANCE_MILION,
    LotteryTag.STASTNYCH_10 -> app.resources.DrawableIds.stastnych10Logo

    LotteryTag.LANNORIA -> app.resources.DrawableIds.lannoriaLogo

    LotteryTag.KASICKA -> app.resources.DrawableIds.kasickaLogo
    LotteryTag.KENO -> app.resources.DrawableIds.kenoLogo

    LotteryTag.STASTNE_DATUM -> app.resources.DrawableIds.stastneDatumLogo

    LotteryTag.RYCHLE_KACKY -> app.resources.DrawableIds.rychleKackyLogo

    LotteryTag.EXTRA_RENTA -> app.resources.DrawableIds.torlaLinLogo
    LotteryTag.MINI_RENTA -> app.resources.DrawableIds.miniRentaLogo

    LotteryTag.RYCHLA_6 -> app.resources.DrawableIds.rychla6Logo
    LotteryTag.VSECHNO_NEBO_NIC -> app.resources.DrawableIds.weltaTorLogo

    LotteryTag.POWER_SPIN -> app.resources.DrawableIds.braraRexLogo

    else -> app.resources.DrawableIds.sportkaLogo
  }
  // Only VSECHNO_NEBO_NIC, RYCHLA_6 and SPORTKA get 0.5f. Every other tag gets 0f, including
  // SANCE, which shares the sportka logo, so the same drawable can be cropped two ways.
  val bias = when (lotteryTag) {
    LotteryTag.VSECHNO_NEBO_NIC,
    LotteryTag.RYCHLA_6,
    LotteryTag.SPORTKA -> 0.5f

    else -> 0f
  }
  // Glide.with(this) ties the request to the view's lifecycle, and into(this) replaces any earlier
  // request on the same view, which matters when views are recycled.
  Glide.with(this)
    .load(icon)
    .transform(VerticalBiasCropTransformation(bias))
    .into(this)
}

fun ImageView.setLotteryImage(lotteryTag: LotteryTag) {
  val image = when (lotteryTag) {
    LotteryTag.SANCE,
    LotteryTag.SPORTKA -> app.resources.DrawableIds.sportkaImage

    LotteryTag.EUROJACKPOT,
    LotteryTag.EXTRA6 -> app.resources.DrawableIds.eurojackpotImage

    LotteryTag.EUROSANCE,
    LotteryTag.EUROMILIONY -> app.resources.DrawableIds.euromilionyImage

    LotteryTag.SANCE_MILION,
    LotteryTag.STASTNYCH_10 -> app.resources.DrawableIds.stastnych10Image

    LotteryTag.LANNORIA -> app.resources.DrawableIds.lannoriaImage

    LotteryTag.KASICKA -> app.resources.DrawableIds.kasickaImage
    LotteryTag.KENO -> app.resources.DrawableIds.kenoImage

    LotteryTag.STASTNE_DATUM -> app.resources.DrawableIds.stastneDatumImage

    LotteryTag.RYCHLE_KACKY -> app.resources.DrawableIds.rychleKackyImage

    LotteryTag.EXTRA_RENTA -> app.resources.DrawableIds.torlaLinImage
    LotteryTag.MINI_RENTA -> app.resources.DrawableIds.miniRentaImage

    LotteryTag.RYCHLA_6 -> app.resources.DrawableIds.rychla6Image
    LotteryTag.VSECHNO_NEBO_NIC -> app.resources.DrawableIds.weltaTorImage

    LotteryTag.POWER_SPIN -> app.resources.DrawableIds.braraRexImage

    else -> app.resources.DrawableIds.sportkaImage
  }
  // The image is set synchronously and without any transformation, unlike the icon path.
  setImageResource(image)
}
