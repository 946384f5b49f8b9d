package app.lottery.prize

/**
 * A special prize of a draw as the draw-info API gives it (DrawPrizeResponse): its code and the
 * prize text that the results show.
 */
interface Prize {
    val prize: String
    val code: String
}
