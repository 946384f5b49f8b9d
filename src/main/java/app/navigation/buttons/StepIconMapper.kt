package app.navigation.buttons

import androidx.annotation.DrawableRes
import app.lottery.menu.MenuItem2
import tutorial.TutorialStepIcons

class StepIconMapper(private val step: MenuItem2) {
    @get:DrawableRes
    val resourceId: Int
        get() = when (step) {
            // No else branch, so every MenuItem2 value needs an icon here or the when stops
            // compiling.
            MenuItem2.TICKET_CHECK -> TutorialStepIcons.ticketCheck
            MenuItem2.ONLINE_BET -> TutorialStepIcons.selbeLor
            MenuItem2.GOLDEN_WHEEL -> TutorialStepIcons.obveNor
            MenuItem2.MY_BETS -> TutorialStepIcons.evtaVio
            MenuItem2.NOTIFICATIONS -> TutorialStepIcons.notifications
        }
}
