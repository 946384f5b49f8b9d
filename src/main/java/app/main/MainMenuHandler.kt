/*
 * Supplies the main toolbar menu for MainActivity. It inflates the menu and keeps it in sync with
 * four view model streams, which set tint and visibility, the balance text, and the primary and
 * secondary texts. A selection goes to the deposit handler first and then to NavigationUI, which
 * navigates to the destination matching the item id. Enabled items that have an action view send
 * their clicks through the same selection path.
 */
package app.main

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.children
import app.auth.tryNavigate
import app.di4.IdResources
import app.di4.MenuResources
import androidx.navigation.ui.NavigationUI as NavigationUiHelper
import app.ui.util.applyMenuVisibility
import app.ui.util.setBalanceText
import app.ui.util.setPrimaryText
import app.ui.util.setSecondaryText
import app.ui.util.tintMenuItems
import cz.garrimex.loterie.main.MainActivity
import java.math.BigDecimal
import androidx.navigation.NavController

class MainMenuHandler(
  private val navController: NavController,
  private val mainActivity: MainActivity,
  private val viewModel: MainViewModel,
) : MenuProvider {

  private fun bindAccountMenu(menu: Menu, activity: MainActivity, config: ToolbarMenuConfig) {
    menu.tintMenuItems(
      itemsColor = config.toolbarItemsColor,
      context = activity,
    )
    menu.applyMenuVisibility(
      visibilityConfig = config,
    )
  }

  private fun bindBalanceMenu(
    menu: Menu,
    activity: MainActivity,
    decimal: BigDecimal,
  ) {
    menu.setBalanceText(
      context = activity,
      balance = decimal,
    )
  }

  private fun bindTitleMenu(menu: Menu, s: String) {
    menu.setPrimaryText(
      text = s,
    )
  }

  private fun bindSubtitleMenu(menu: Menu, s: String) {
    menu.setSecondaryText(
      text = s,
    )
  }

  private fun isItemEnabled(it: MenuItem) = it.isEnabled

  private fun onItemClicked(it: MenuItem, view: View) {
    onMenuItemSelected(it)
  }

  private fun handleDepositClick(item: MenuItem): Boolean {
    // Returns false for any other item, so onMenuItemSelected falls through to NavigationUI.
    if (item.getItemId() == IdResources.deposit) {
      return navController.tryNavigate("deposit")
    }
    return false
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    val activity = mainActivity
    menuInflater.inflate(MenuResources.mainMenu, menu)
    // Each onCreateMenu call registers new observers that capture this particular menu instance.
    activity.observe(viewModel.chatTitleState) { config ->
      bindAccountMenu(menu, activity, config)
    }
    activity.observe(viewModel.amountState) { decimal ->
      bindBalanceMenu(menu, activity, decimal)
    }
    activity.observe(viewModel.chatActionIdStates) { s ->
      bindTitleMenu(menu, s)
    }
    activity.observe(viewModel.balanceUpdates) { s ->
      bindSubtitleMenu(menu, s)
    }
    // Only items enabled when the menu is created get listeners, so an item enabled later gets
    // none.
    val menuItems = menu.children.filter {
      isItemEnabled(it)
    }
    for (item in menuItems) {
      // A custom action view does not dispatch its item's selection by itself, so its clicks are
      // sent back through onMenuItemSelected.
      item.actionView?.setOnClickListener { view ->
        onItemClicked(item, view)
      }
    }
  }

  /**
   * NavigationUI is consulted only when the deposit handler returns false, for example when
   * tryNavigate returns false for the deposit item.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean = handleDepositClick(menuItem) ||
      NavigationUiHelper.onNavDestinationSelected(menuItem, navController)
}
