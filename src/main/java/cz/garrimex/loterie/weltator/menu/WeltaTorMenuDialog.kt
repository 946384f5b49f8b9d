/*
 * Shows the game menu as a bottom sheet that lists MenuViewModel items. Item clicks in the adapter
 * go to vm.onItemClicked. The view model answers through its streams, which this dialog turns into
 * navigation, deposit calls on the host, dismissal or analytics events. onViewCreated attaches the
 * tracker, sets up the toolbar, then the list, then the observers, and finally forces the sheet
 * fully expanded. The tracker field must be assigned before onViewCreated runs.
 */
package cz.garrimex.loterie.weltator.menu

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.config.provider.getWinCheckHost
import app.databinding.layout.TicketListBinding
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.defaults.setupToolbar
import app.lottery.DividerItemDecoration
import app.lottery.LayoutIds
import app.menuitems.MenuItem
import app.menuitems.MenuItemAdapter
import app.menuitems.MenuViewModel
import app.res2.ThemeIds
import app.screen.ScreenRoute
import app.tracking4.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.weltator.navigateToDeposit
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import cz.garrimex.loterie.weltator.selectDeposit
import menu.MenuAction
import menu.clickEvent
import menu.TypedScreen

class WeltaTorMenuDialog : MenuDialogBase<MenuViewModel>(
  LayoutIds.dialog_vsechno_nebo_nic_menu,
  MenuViewModel::class
) {

  /**
   * lateinit: any use before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var tracker: ScreenTracker

  /**
   * Every stream here carries Unit except soundToggled, which carries the new sound state as a
   * Boolean.
   */
  private fun bindObservers() {
    observeWithViewLifecycle(vm.depositNavigation, this::handleDepositNavigation)
    observeWithViewLifecycle(vm.depositSelected, this::handleDepositSelected)
    observeWithViewLifecycle(vm.history, this::openHistory)
    observeWithViewLifecycle(vm.howToPlay, this::openHowToPlay)
    observeWithViewLifecycle(vm.winningTable, this::openWinningTable)
    observeWithViewLifecycle(vm.dismiss, this::dismissMenu)
    observeWithViewLifecycle(vm.moreInfo, this::openMoreInfo)
    observeWithViewLifecycle(vm.soundToggled, this::onSoundToggled)
  }

  /**
   * Pops the menu off the back stack before asking the host to go to deposit. If getWinCheckHost
   * returns null, the click is still tracked and the menu still closes, but nothing navigates.
   */
  private fun handleDepositNavigation(unit: Unit) {
    trackButtonClick(MenuAction.DEPOSIT)
    findNavController().popBackStackSafely()
    this.getWinCheckHost()?.navigateToDeposit()
  }

  /**
   * Tracked as the same DEPOSIT action as handleDepositNavigation, but the menu stays open.
   */
  private fun handleDepositSelected(unit: Unit) {
    trackButtonClick(MenuAction.DEPOSIT)
    this.getWinCheckHost()?.selectDeposit()
  }

  private fun openHistory(unit: Unit) {
    trackButtonClick(MenuAction.HISTORY)
    val navDirections = GameMenuActions.factory.actionToHistory()
    findNavController().navigateToDirections(navDirections)
  }

  private fun openHowToPlay(unit: Unit) {
    trackButtonClick(MenuAction.HOW_TO_PLAY)
    // Opening onboarding from this menu always passes the USER use case.
    val navDirections = GameMenuActions.factory.actionToOnboarding(HowToPlayUseCase.USER)
    findNavController().navigateToDirections(navDirections)
  }

  private fun openWinningTable(unit: Unit) {
    trackButtonClick(MenuAction.WINNING_TABLE)
    findNavController().navigateToDirections(GameMenuActions.factory.actionToWinningTable())
  }

  /**
   * Dismissing and opening more info are the only handlers that send no click event.
   */
  private fun dismissMenu(unit: Unit) {
    findNavController().popBackStackSafely()
  }

  private fun openMoreInfo(unit: Unit) {
    val navigationAction = GameMenuActions.factory.actionToInfo()
    findNavController().navigateToDirections(navigationAction)
  }

  /**
   * The label is "true" or "false", matching the sound state after the toggle.
   */
  private fun onSoundToggled(soundActive: Boolean) {
    tracker.trackEvent(
      GenericEvent(
        "game",
        "toggleSound",
        label = soundActive.toString()
      )
    )
  }

  private fun setupRecyclerView() {
    val adapter = MenuItemAdapter()
    adapter.setOnClickListener2(vm::onItemClicked)

    // Assumes the inflated layout binds as TicketListBinding. Any other binding fails the cast
    // with ClassCastException.
    val binding = this.binding as TicketListBinding
    // Change animations are turned off so that an updated item redraws in place instead of
    // cross-fading.
    binding.recyclerView.let {
      val ctx = requireContext()
      it.layoutManager = LinearLayoutManager(ctx)
      it.addItemDecoration(DividerItemDecoration(ctx))
      it.adapter = adapter
      (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
    // Each list the view model emits replaces the adapter's contents.
    observeNonNull(vm.menuItems) { submitMenuItems(adapter, it) }
  }

  private fun submitMenuItems(adapter: MenuItemAdapter, menuItems: List<MenuItem>) {
    adapter.submitList(menuItems)
  }

  private fun trackButtonClick(button: MenuAction) {
    tracker.trackEvent(clickEvent(button))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before the dialog is built, so the bottom-sheet theme takes effect.
    setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tracker.attach(viewLifecycleOwner, TypedScreen("vnnMenu", ScreenRoute.GAME_MENU))
    setupToolbar()
    setupRecyclerView()
    // Observers are bound after the list exists, so that no signal is handled before the adapter
    // is in place.
    bindObservers()
    (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
