/*
 * Passes the draw setup coordinator straight to DrawOptionsViewModel and adds no behaviour.
 */
package app.hilt

import app.purchase.DrawOptionsViewModel
import app.ticket.draw.DrawSetupCoordinator

class OnlineDrawViewModel(
    drawRepository: DrawSetupCoordinator
) : DrawOptionsViewModel(drawRepository = drawRepository)
