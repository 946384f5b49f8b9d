package analytics

import ticketui.position.CustomPosition
import ticketui.position.Position

/**
 * The promotion positions that the code names. DEFAULT is for a promotion with no place of its own on
 * the screen, such as the update dialog.
 */
object PromotionPosition {
    val DEFAULT: Position = CustomPosition("default")
    val CONSENTS: Position = CustomPosition("consents")
}
