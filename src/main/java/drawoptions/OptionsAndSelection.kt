package drawoptions

import app.items2.ChoiceOption
import lottery.rules.DrawName

/**
 * Draw options together with the selected draw.
 */
data class OptionsAndSelection(val options: List<ChoiceOption>, val selection: DrawName)
