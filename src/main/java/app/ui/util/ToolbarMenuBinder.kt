/*
 * Binds formatted text, a tint colour and visibility onto toolbar menu items whose action views
 * hold labels and icons. Every function finds an item by id and drills into its action view; a
 * missing item, action view or child is skipped silently through the safe calls. The balance and
 * primary items both use the itemValue child id inside different action views. Visibility comes
 * from ToolbarMenuConfig predicates, while tintMenuItems resolves one colour and applies it to the
 * listed icons and labels.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.defaults.format
import app.di4.IdResources
import app.main.ToolbarMenuConfig
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import java.math.BigDecimal
import java.math.RoundingMode

fun Menu.setBalanceText(
    context: Context,
    balance: BigDecimal
) {
    findItem(IdResources.balanceItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.itemValue)
        ?.text = balance.format(
            context = context,
            roundingMode = RoundingMode.FLOOR
        )
}

fun Menu.setSecondaryText(
    text: String?
) {
    // Passing null as text leaves the label empty.
    findItem(IdResources.secondaryItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.secondaryValue)
        ?.text = text
}

fun Menu.setPrimaryText(
    text: String?
) {
    findItem(IdResources.primaryItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.itemValue)
        ?.text = text
}

fun Menu.tintMenuItems(
    itemsColor: ToolbarItemsColor,
    context: Context
) {
    val color = itemsColor.resolveToolbarColor(
        context = context
    )

    findItem(IdResources.loggedOutItem)
        ?.actionView
        ?.findViewById<AppCompatImageView>(IdResources.loggedOutIcon)
        ?.imageTintList = ColorStateList.valueOf(color)

    findItem(IdResources.secondaryItem)
        ?.actionView
        ?.findViewById<AppCompatImageView>(IdResources.secondaryIcon)
        ?.imageTintList = ColorStateList.valueOf(color)

    // The secondary item is looked up again because its icon and its label are tinted separately.
    findItem(IdResources.secondaryItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.secondaryValue)
        ?.setTextColor(color)

    findItem(IdResources.balanceItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.itemValue)
        ?.setTextColor(color)

    findItem(IdResources.primaryItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.itemValue)
        ?.setTextColor(color)
}

fun Menu.applyMenuVisibility(
    visibilityConfig: ToolbarMenuConfig
) {
    findItem(IdResources.loggedInItem)?.isVisible = visibilityConfig
        .isVisibleAndLoggedIn()

    findItem(IdResources.loggedOutItem)?.isVisible = visibilityConfig
        .isVisibleAndLoggedOut()

    // The secondary item shares the logged-in condition with the logged-in item.
    findItem(IdResources.secondaryItem)?.isVisible = visibilityConfig
        .isVisibleAndLoggedIn()

    findItem(IdResources.balanceItem)?.isVisible = visibilityConfig
        .canShowBalance()

    // Only the secondary label is hidden, with GONE, when logged time can't be shown, so the item
    // and its icon can stay visible.
    findItem(IdResources.secondaryItem)
        ?.actionView
        ?.findViewById<TextView>(IdResources.secondaryValue)
        ?.visibility = when {
            visibilityConfig.canShowLoggedTime() -> View.VISIBLE
            else -> View.GONE
        }

    // The primary item is shown only for a logged-in state without balance.
    findItem(IdResources.primaryItem)?.isVisible = visibilityConfig
        .isLoggedInWithoutBalance()
}
