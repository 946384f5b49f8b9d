package items2

import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import app.board.items.ListItem
import app.items.SpacerItem
import app.items.SuccessfulActionBoxItem

/**
 * Each previous action maps to the rows it leaves at the top of the detail.
 */
class PreviousActionItems(private val previousAction: ObreVexAction) : ItemSource {
    private val viewType: Int = 1

    override val items: List<ListItem> get() {
        // The when has no else, so a new ObreVexAction value must be mapped here before
        // this compiles.
        return when (previousAction) {
            /**
             * Action was just made
             */
            ObreVexAction.CREATE_SYNDICATE, ObreVexAction.PURCHASE_SHARES -> {
                listOf(SuccessfulActionBoxItem(previousAction))
            }

            /**
             * Error states
             */
            ObreVexAction.ERROR_SOLID_SYNDICATE_SHARE, ObreVexAction.ERROR_SOLID_SHARES_CONTROLS -> {
                // Error states add only a spacer, never the success box.
                listOf(SpacerItem)
            }

            /**
             * No action
             */
            ObreVexAction.NO_ACTION_SOLID_SYNDICATE_SHARE, ObreVexAction.NO_ACTION_SOLID_SHARES_CONTROLS -> {
                // No action adds no rows.
                listOf()
            }
        }
    }

    override val count = viewType
}
