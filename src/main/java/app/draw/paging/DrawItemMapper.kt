/*
 * Picks the provider object that renders a lottery draw, choosing it by the draw's runtime type. A
 * caller passes in a draw, an optional rule and a list of selected numbers. Each call builds a
 * fresh provider, and the mapper keeps no state between calls.
 */
package app.draw.paging

import app.draw.item.DrawProvider
import app.draw.item.EurojackpotDrawProvider
import app.draw.item.EuromilionyDrawProvider
import app.draw.item.DrawResultsProvider
import app.draw.item.TorlaLinDrawProvider
import app.draw.item.LannoriaDrawProvider
import app.draw.item.KasickaDrawProvider
import app.draw.item.KenoDrawProvider
import app.draw.item.MiniRentaDrawProvider
import app.draw.item.BraraRexDrawProvider
import app.draw.item.Rychla6DrawProvider
import app.draw.item.RychleKackyDrawProvider
import app.draw.item.SportkaDrawProvider
import app.draw.item.StastneDatumDrawProvider
import app.draw.item.Stastnych10DrawProvider
import lottery.draw.CombinedDraw
import lottery.draw.Draw
import lottery.draw.EurojackpotDraw
import lottery.draw.EuromilionyDraw
import lottery.draw.EvenOddDraw
import lottery.draw.ObveNorDraw
import lottery.draw.JackpotDraw
import lottery.draw.LannoriaDraw
import lottery.draw.Rychla6Draw
import lottery.draw.SmallHighDraw
import lottery.draw.SpecialDraw
import lottery.draw.SportkaDraw
import lottery.draw.Stastnych10Draw
import lottery.draw.TileDraw
import lottery.draw.WeltaTorDraw
import lottery.rules.LotteryRule

class DrawItemMapper {

  /**
   * Only Rychla6 draws use selectedNumbers and only WeltaTor draws use lotteryRule, which
   * may be null; the other providers ignore both.
   */
  fun convert(
    draw: Draw,
    lotteryRule: LotteryRule?,
    selectedNumbers: List<Int>,
  ): DrawProvider {
    // Cases are tested in the order listed, so a draw that is an instance of more than one of
    // these types gets the first provider that matches. Any other Draw subtype throws
    // IllegalStateException through error, and the message carries the draw's toString; there is
    // no fallback provider.
    return when (draw) {
      is SportkaDraw -> SportkaDrawProvider(draw)
      is EurojackpotDraw -> EurojackpotDrawProvider(draw)
      is EuromilionyDraw -> EuromilionyDrawProvider(draw)
      is ObveNorDraw -> KenoDrawProvider(draw)
      is LannoriaDraw -> LannoriaDrawProvider(draw)
      is CombinedDraw -> KasickaDrawProvider(draw)
      is SmallHighDraw -> StastneDatumDrawProvider(draw)
      is Stastnych10Draw -> Stastnych10DrawProvider(draw)
      is SpecialDraw -> TorlaLinDrawProvider(draw)
      is TileDraw -> MiniRentaDrawProvider(draw)
      is Rychla6Draw -> Rychla6DrawProvider(draw, selectedNumbers)
      is WeltaTorDraw -> DrawResultsProvider(draw, lotteryRule)
      is JackpotDraw -> BraraRexDrawProvider(draw)
      is EvenOddDraw -> RychleKackyDrawProvider(draw)
      else -> error("Conversion of this draw: $draw not supported.")
    }
  }
}
