package app.model.title

import ui.display.DisplayItem

interface BetInputProvider {
    val betItems: List<DisplayItem>

    val inputType: InputType
}
