package draw2

import lottery.draw.Draw

/**
 * Turns one draw-info response (or its draw set) into the draw model of its lottery;
 * DrawResultFactory picks the implementation by lottery tag.
 */
interface DrawResult {
    fun toDrawResult(): Draw
}
