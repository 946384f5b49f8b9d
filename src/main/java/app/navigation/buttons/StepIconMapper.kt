package app.navigation.buttons

import androidx.annotation.DrawableRes
import app.lottery.menu.TutorialMenuItem
import tutorial.TutorialStepIcons

class StepIconMapper(private val step: TutorialMenuItem) {
    @get:DrawableRes
    val resourceId: Int
        get() = when (step) {
            // No else branch, so every TutorialMenuItem value needs an icon here or the when stops
            // compiling.
            TutorialMenuItem.TICKET_CHECK -> TutorialStepIcons.ticketCheck
            TutorialMenuItem.ONLINE_BET -> TutorialStepIcons.selbeLor
            TutorialMenuItem.GOLDEN_WHEEL -> TutorialStepIcons.obveNor
            TutorialMenuItem.MY_BETS -> TutorialStepIcons.evtaVio
            TutorialMenuItem.NOTIFICATIONS -> TutorialStepIcons.notifications
        }
}
