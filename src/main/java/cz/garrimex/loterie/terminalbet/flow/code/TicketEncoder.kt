/*
 * Turns a ticket into a QR bitmap for the terminal. `payload` builds the ticket's wager request
 * from its lottery's rules and its computed payout, then serializes it as a one-element list with
 * the bets Retrofit's request-body converter. `encode` draws that UTF-8 text as black and white
 * pixels. Nothing runs until the Single is subscribed, and the suspend payload is then awaited
 * with runBlocking on the subscribing thread.
 */
package cz.garrimex.loterie.terminalbet.flow.code

import android.graphics.Bitmap
import android.graphics.Color
import app.lottery.util2.getRelatedTag
import app.math.WinningsCalculator
import app.rules.RulesRepository
import app.wager.convert.WagerRequestMapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.squareup.moshi.Types
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import cz.garrimex.loterie.ticket.Ticket
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import okio.Buffer
import retrofit2.Retrofit

/**
 * The code a retail terminal reads for a bet: the body the app sends to place the ticket online (the bets API's
 * wagers, through the same converter of the same Retrofit), drawn as a QR code.
 */
class TicketEncoder(
    private val rulesRepository: RulesRepository,
    private val winningsCalculator: WinningsCalculator,
    private val wagerRequestMapper: WagerRequestMapper,
    private val betsRetrofit: Retrofit,
) {

    /**
     * The callable blocks its thread for the whole rules fetch and conversion, so the scheduler it
     * is subscribed on carries that wait.
     */
    fun encode(ticket: Ticket, width: Int, height: Int): Single<Bitmap> = Single.fromCallable {
        val matrix = QRCodeWriter().encode(runBlocking { payload(ticket) }, BarcodeFormat.QR_CODE, width, height)
        // Row-major fill using the matrix's own size rather than the requested one: index i is
        // column i % width, row i / width, e.g. width 200, i = 401 gives x 1, y 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private suspend fun payload(ticket: Ticket): String {
        // Rules are fetched for the ticket's tag and its related tag together.
        val rules = rulesRepository.fetchRulesForTags(ticket.lotteryTag, ticket.lotteryTag.getRelatedTag())
        val request = wagerRequestMapper.toWagerRequest(ticket, winningsCalculator.calculateTicketPayout(ticket), rules)
        // The List<WagerRequest> type is built at runtime, because a class literal loses the type
        // argument; with no annotations Retrofit returns the converter it would use for such a
        // body.
        val converter = betsRetrofit.requestBodyConverter<List<WagerRequest>>(
            Types.newParameterizedType(List::class.java, WagerRequest::class.java), emptyArray(), emptyArray()
        )
        // The body is written into an okio Buffer and read back as UTF-8 text; a null body from
        // the converter throws a NullPointerException here.
        return Buffer().also { converter.convert(listOf(request))!!.writeTo(it) }.readUtf8()
    }
}
